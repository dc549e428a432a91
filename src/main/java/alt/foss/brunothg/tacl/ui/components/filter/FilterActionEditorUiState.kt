/*
 * Carries the four action settings being edited, each of which may be null.
 */
package alt.foss.brunothg.tacl.ui.components.filter

import alt.foss.brunothg.tacl.bl.filter.BlockType

data class FilterActionEditorUiState(
    val block: BlockType?,
    val ring: Boolean?,
    val notification: Boolean?,
    val callLog: Boolean?,
)
