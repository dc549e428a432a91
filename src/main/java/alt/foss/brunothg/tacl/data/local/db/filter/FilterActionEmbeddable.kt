package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.bl.filter.BlockType

/**
 * Every field may be null; null is stored as SQL NULL, distinct from false.
 */
data class FilterActionEmbeddable(
    val block: BlockType?,
    val ring: Boolean?,
    val notification: Boolean?,
    val callLog: Boolean?,
)
