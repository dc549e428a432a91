package alt.foss.brunothg.tacl.ui.components.filter

import alt.foss.brunothg.tacl.bl.filter.BlockType

/**
 * Replaces one field of [state] with the received value and reports the new state.
 * [target] picks the field: 0 block, 1 ring, 2 notification, any other value call log.
 */
class FilterActionFieldChange(
    val onUiStateChange: (FilterActionEditorUiState) -> Unit,
    val state: FilterActionEditorUiState,
    val target: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (target.toInt()) {
            // The cast throws ClassCastException when value does not match the field chosen by
            // target; null passes every cast.
            0 -> onUiStateChange(state.copy(block = value as BlockType?))
            1 -> onUiStateChange(state.copy(ring = value as Boolean?))
            2 -> onUiStateChange(state.copy(notification = value as Boolean?))
            else -> onUiStateChange(state.copy(callLog = value as Boolean?))
        }
    }
}
