/*
 * A call matcher holding one regex, stored under the type name regex_call_matcher with its pattern
 * in match_pattern.
 */
package alt.foss.brunothg.tacl.data.local.db.filter.matchers

import alt.foss.brunothg.tacl.data.local.db.misc.serializers.RegexSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("regex_call_matcher")
data class RegexCallMatcherDto(
    @Serializable(with = RegexSerializer::class)
    @SerialName("match_pattern")
    val regex: Regex,
) : CallMatcherDto
