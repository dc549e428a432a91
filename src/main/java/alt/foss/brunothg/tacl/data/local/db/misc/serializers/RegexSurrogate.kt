package alt.foss.brunothg.tacl.data.local.db.misc.serializers

import kotlinx.serialization.Serializable

/**
 * Regex surrogate, to represent serialized regex in db.
 */
@Serializable
data class RegexSurrogate(
    val pattern: String,
    val options: List<String> = emptyList()
)
