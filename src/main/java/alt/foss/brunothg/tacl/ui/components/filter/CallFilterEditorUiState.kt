/*
 * Holds the editable fields of one call filter and turns them into a CallFilter. isValid needs a
 * non-blank name, an order index and a valid matcher, and any exception thrown while checking
 * counts as invalid. toCallFilter depends on that check, because it unwraps orderIndex and
 * compiles the matcher regex.
 */
package alt.foss.brunothg.tacl.ui.components.filter

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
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
     * Example: a name of only spaces gives false without asking the matcher, because && stops at
     * the first false operand.
     */
    val isValid = runCatching { name.isNotBlank() && orderIndex != null && matcher.isValid }.getOrElse { false }

    /**
     * The filter this state describes; only a valid state has one. A blank description is stored
     * as none.
     */
    fun toCallFilter() = CallFilter(
        id = id,
        orderIndex = orderIndex!!,
        name = name,
        description = description.ifBlank { null },
        enabled = enabled,
        invertMatch = invertMatch,
        matcher = RegexCallMatcher(Regex(matcher.regex)),
        action = FilterAction(action.block, action.ring, action.notification, action.callLog),
    )
}
