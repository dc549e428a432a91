/*
 * Snapshot of the filter list and optional saved region used while screening a call.
 */
package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.bl.filter.CallFilter

data class TaclServiceState(
    val filters: List<CallFilter>,
    val region: String?
)
