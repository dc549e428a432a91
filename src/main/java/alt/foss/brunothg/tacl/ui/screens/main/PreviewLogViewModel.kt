package alt.foss.brunothg.tacl.ui.screens.main

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Only uiState works, and it stays loading. Clearing the log throws, so a preview that triggers it
 * fails loudly.
 */
fun buildPreviewLogViewModel(): LogViewModel = object : LogViewModel {
    override fun getUiState(): StateFlow<LogUiState> = MutableStateFlow(LogUiState())

    override fun clearLog() {
        throw IllegalStateException("Preview only")
    }
}
