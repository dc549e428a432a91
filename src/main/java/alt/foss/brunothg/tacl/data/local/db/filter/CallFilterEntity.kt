package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.data.local.db.filter.matchers.CallMatcherDto
import alt.foss.brunothg.tacl.misc.ID

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "call_filters",
)
/**
 * Stored in call_filters; matcher and action columns carry matcher_ and action_ prefixes, e.g.
 * action_block.
 */
data class CallFilterEntity(
    @PrimaryKey val id: ID,
    val orderIndex: Int,
    val name: String,
    val description: String?,
    val enabled: Boolean,
    val invertMatch: Boolean,
    @Embedded(prefix = "matcher_") val matcher: CallMatcherDto,
    @Embedded(prefix = "action_") val action: FilterActionEmbeddable,
)
