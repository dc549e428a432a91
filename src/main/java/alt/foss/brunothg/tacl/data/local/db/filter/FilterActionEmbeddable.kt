/*
 * Holds a filter's action, an optional block type plus optional ring, notification and call-log
 * flags, each stored in its own nullable column.
 */
package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.bl.filter.BlockType

import androidx.room.ColumnInfo

data class FilterActionEmbeddable(
    @JvmField
    val block: BlockType?,
    @JvmField
    val ring: Boolean?,
    @JvmField
    val notification: Boolean?,
    @JvmField
    @ColumnInfo("call_log")
    val callLog: Boolean?,
)
