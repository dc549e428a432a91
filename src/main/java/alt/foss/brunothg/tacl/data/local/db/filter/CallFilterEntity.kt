package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.data.local.db.filter.matchers.CallMatcherDto
import alt.foss.brunothg.tacl.misc.ID

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "call_filters",
)
/**
 * Stored in call_filters; the matcher is one JSON column and the action columns carry the action_
 * prefix, e.g. action_block.
 */
data class CallFilterEntity(
    @JvmField
    @PrimaryKey val id: ID,
    @JvmField
    @ColumnInfo("order_index")
    val orderIndex: Int,
    @JvmField
    val name: String,
    @JvmField
    val description: String?,
    @JvmField
    val enabled: Boolean,
    @JvmField
    @ColumnInfo("invert_match")
    val invertMatch: Boolean,
    @JvmField
    @ColumnInfo("matcher") val matcher: CallMatcherDto,
    @JvmField
    @Embedded(prefix = "action_") val action: FilterActionEmbeddable,
)
