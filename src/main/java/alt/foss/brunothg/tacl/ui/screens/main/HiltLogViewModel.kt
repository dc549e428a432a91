/*
 * Exposes the repository's paged log entries to the UI as a StateFlow of LogUiState and clears the
 * log on request. The paged flow is cached once in viewModelScope, and the UI state wraps that
 * same cached flow, so collectors share one paging source.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.log.FilterLogRepository
import alt.foss.brunothg.tacl.misc.LoadState
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HiltLogViewModel @Inject constructor(
    private val logRepository: FilterLogRepository,
) : ViewModel(), LogViewModel {

    // Paged log entries, shared within the view model scope
    private val _logEntries = logRepository.getLogEntriesPaged()
        .cachedIn(viewModelScope)

    /**
     * Combining the single-value flowOf(Unit) emits one Loaded state. Until then, collectors see
     * the default LogUiState(). The upstream stops 5000 ms after the last subscriber leaves.
     */
    private val uiState: StateFlow<LogUiState> = combine(
        flowOf(Unit),
    ) { _ ->
        LogUiState(
            logEntries = LoadState.Loaded(_logEntries),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LogUiState(),
    )

    override fun getUiState() = uiState

    override fun clearLog() {
        Log.d("HiltLogViewModel", "clearLog")
        // The clear runs in viewModelScope, so clearLog returns before it finishes, and the clear
        // is cancelled if the view model is cleared first.
        viewModelScope.launch {
            logRepository.clearLogs()
        }
    }
}
