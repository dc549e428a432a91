package alt.foss.brunothg.tacl.ui.components.filter

import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.ui.components.filter.matchers.RegexCallMatcherEditorUiState

data class CallFilterEditorUiState(
    val id: ID,
    val name: String,
    val description: String,
    val orderIndex: Int?,
    val enabled: Boolean,
    val invertMatch: Boolean,
    val action: FilterActionEditorUiState,
    val matcher: RegexCallMatcherEditorUiState,
) {
    val isNameValid = name.isNotBlank()
    /**
     * Any exception thrown while checking the matcher counts as invalid, as does a null
     * orderIndex.
     */
    val isValid = runCatching { name.isNotBlank() && orderIndex != null && matcher.isValid }.getOrElse { false }
}
