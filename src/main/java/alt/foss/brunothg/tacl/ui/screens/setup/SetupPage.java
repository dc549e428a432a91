package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SetupPage {
    public final ComposableLambdaImpl content;

    public SetupPage(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupPage)) {
            return false;
        }
        SetupPage setupPage = (SetupPage) obj;
        // Identity comparison, so two pages are equal only when they hold the very same content
        // object.
        return this.content == setupPage.content;
    }

    @Override
    public final int hashCode() {
        // This matches equals because identical content shares a hash; a null content throws here.
        return this.content.hashCode() + (Integer.hashCode(1) * 31);
    }

    @Override
    public final String toString() {
        return "SetupPage(version=1, content=" + this.content + ")";
    }
}
