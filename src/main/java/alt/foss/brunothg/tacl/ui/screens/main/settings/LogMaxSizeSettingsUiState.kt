/*
 * Holds the log-size setting and checks the editor text as a whole number.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.misc.LoadState

data class LogMaxSizeSettingsUiState(
    val logMaxSize: LoadState<Int> = LoadState.Loading,
    val isEditorVisible: Boolean = false,
    val editorValue: String = "",
) {

    /**
     * Unparsable text such as "abc" maps to -1, so isValid is false.
     */
    val editorIntValue: Int = editorValue.toIntOrNull() ?: -1

    val isValid: Boolean = runCatching { editorIntValue >= 0 }.getOrNull() ?: false

}
