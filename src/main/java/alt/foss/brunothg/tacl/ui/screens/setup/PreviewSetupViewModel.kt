package alt.foss.brunothg.tacl.ui.screens.setup

import alt.foss.brunothg.tacl.misc.LoadState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows every page for previews; the pages' events change nothing.
 */
class PreviewSetupViewModel : SetupViewModel {
    override fun getUiState(): StateFlow<SetupUiState> = MutableStateFlow(SetupUiState(LoadState.Loaded(SetupPages), true))

    override fun onDone() {}

    override fun onReady(ready: Boolean) {}
}
