package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.screens.main.LibrariesUiState

import com.mikepenz.aboutlibraries.Libs

/**
 * Passes the list and region straight through; a null region is not replaced with a
 * default.
 */
fun buildServiceState(
    filters: List<CallFilter>,
    region: String?
): TaclServiceState = TaclServiceState(filters, region)

fun buildLibrariesUiState(
    searchQuery: String,
    rawLibraries: LoadState<Libs>
): LibrariesUiState =
    LibrariesUiState(searchQuery, rawLibraries)
