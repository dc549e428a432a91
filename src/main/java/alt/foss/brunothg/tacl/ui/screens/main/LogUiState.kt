package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.misc.LoadState

/**
 * The star projection accepts entries of any type. The default is Loading.
 */
data class LogUiState(
    val logEntries: LoadState<*> = LoadState.Loading
)
