package alt.foss.brunothg.tacl.bl.filter

import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.misc.ID

/**
 * Represents a call filter that defines rules for filtering incoming or existing calls based on certain criteria (e.g., phone numbers).
 * It includes settings for enabling/disabling the filter, its matching logic, and the actions to perform when a call matches the filter.
 *
 * @property id Unique identifier for the filter.
 * @property orderIndex Defines the priority of the filter in a list of filters, used to determine execution order.
 * @property name Human-readable name of the filter, providing identification or description.
 * @property description Optional textual description explaining the purpose or behavior of the filter.
 * @property enabled Determines whether the filter is currently active and applied. Default is `true`.
 * @property invertMatch Specifies whether the matching logic should be inverted. When `true`, it matches the inverse condition.
 * @property matcher Defines the rules or criteria for matching calls (typically a phone number match).
 * @property action Defines the actions to be performed when a call matches this filter.
 */
data class CallFilter(
    val id: ID,

    val orderIndex: Int,

    val name: String,
    val description: String?,

    val enabled: Boolean = true,
    val invertMatch: Boolean,

    val matcher: RegexCallMatcher,
    val action: FilterAction,
)
