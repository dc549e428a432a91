/*
 * Groups a call's URI identifier, optional region and emergency flag; the flag maps to column
 * is_emergency_call.
 */
package alt.foss.brunothg.tacl.data.local.db.call

import androidx.room.ColumnInfo

import java.net.URI

data class CallEmbeddable(
    @JvmField
    val identifier: URI,
    @JvmField
    val region: String?,
    @JvmField
    @ColumnInfo("is_emergency_call")
    val isEmergencyCall: Boolean,
)
