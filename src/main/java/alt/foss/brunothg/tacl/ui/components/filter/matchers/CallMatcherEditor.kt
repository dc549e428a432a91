/*
 * Edits a call matcher as a regular expression: the text field shows the state's regex, reports
 * each change as a new state, and marks itself as an error with a hint while the state is invalid.
 */
package alt.foss.brunothg.tacl.ui.components.filter.matchers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CallMatcherEditor(
    state: RegexCallMatcherEditorUiState,
    onStateChange: (RegexCallMatcherEditorUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // There is no editor for any other state
    RegexCallMatcherEditor(state, onStateChange, modifier)
}

@Composable
fun RegexCallMatcherEditor(
    state: RegexCallMatcherEditorUiState,
    onStateChange: (RegexCallMatcherEditorUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // The field shows only what the caller passes back in state, so a change that
        // onStateChange does not feed back never appears.
        OutlinedTextField(
            value = state.regex,
            onValueChange = { onStateChange(RegexCallMatcherEditorUiState(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Regex") },
            supportingText = if (!state.isValid) {
                { Text("Invalid regular expression") }
            } else null,
            isError = !state.isValid,
        )
    }
}
