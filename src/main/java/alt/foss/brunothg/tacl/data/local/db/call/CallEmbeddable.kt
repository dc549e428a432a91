package alt.foss.brunothg.tacl.data.local.db.call

import java.net.URI

/**
 * Region may be null; identifier and the emergency flag never are.
 */
data class CallEmbeddable(
    val identifier: URI,
    val region: String?,
    val isEmergencyCall: Boolean,
)
