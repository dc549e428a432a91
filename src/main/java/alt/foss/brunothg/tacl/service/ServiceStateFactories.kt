package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.screens.main.LibrariesUiState

import com.mikepenz.aboutlibraries.Libs

/**
 * Passes the list and resultJson straight through; a null resultJson is not replaced with a
 * default.
 */
fun buildServiceState(
    libraries: List<CallFilter>,
    resultJson: String?
): TaclServiceState = TaclServiceState(libraries, resultJson)

fun buildLibrariesUiState(
    resultJson: String,
    loadState: LoadState<Libs>
): LibrariesUiState =
    LibrariesUiState(resultJson, loadState)
