package alt.foss.brunothg.tacl.bl.filter.matchers

/**
 * Represents a regex-based matcher used to determine whether a given call matches specific criteria.
 * This class is designed to filter calls based on a specified regular expression.
 *
 * @property regex The regular expression used to match against the details of a call. It defines the pattern
 * that calls are evaluated against.
 */
data class RegexCallMatcher(
    val regex: Regex,
)
