package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.misc.LoadState

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

/**
 * The paged log entries once the view model has them. The default is Loading.
 */
data class LogUiState(
    val logEntries: LoadState<Flow<PagingData<FilterLogEntry>>> = LoadState.Loading
)
