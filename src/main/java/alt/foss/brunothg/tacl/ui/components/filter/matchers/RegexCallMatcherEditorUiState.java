/*
 * Holds the regex text typed in an editor and works out once, in the constructor, whether it
 * compiles and is non-blank.
 */
package alt.foss.brunothg.tacl.ui.components.filter.matchers;

import kotlin.Result;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RegexCallMatcherEditorUiState {
    public final boolean isValid;
    public final String regex;

    public RegexCallMatcherEditorUiState(String regex) {
        this.regex = regex;
        Object result;
        try {
            result = new Regex(this.regex);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        // A pattern such as "[0-9" throws when compiled and gives false, and "  " compiles but is
        // blank, so it also gives false.
        this.isValid = !(result instanceof Result.Failure) && !StringsKt.isBlank(this.regex);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RegexCallMatcherEditorUiState) && this.regex.equals(((RegexCallMatcherEditorUiState) other).regex);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.regex.hashCode();
    }

    @Override
    public final String toString() {
        return "RegexCallMatcherEditorUiState(regex=" + this.regex + ")";
    }
}
