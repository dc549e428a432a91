package alt.foss.brunothg.tacl.bl.log

import alt.foss.brunothg.tacl.bl.Call
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.misc.ID
import kotlin.time.Instant

/**
 * Represents a log entry for a filter applied to a call.
 *
 * @property id The unique identifier for the log entry.
 * @property timestamp The moment when the log entry was created or recorded.
 * @property call The call associated with the log entry.
 * @property action The filter action that was applied, detailing the specifics of the action.
 */
data class FilterLogEntry(
    val id: ID,
    val timestamp: Instant,
    val call: Call,
    val action: FilterAction,
)
