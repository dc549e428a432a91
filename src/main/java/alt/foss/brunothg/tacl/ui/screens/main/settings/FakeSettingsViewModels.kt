/*
 * Settings view models for previews. Each getUiState call makes a new flow with a fixed loaded
 * value. Every event handler throws IllegalStateException, so a preview that reacts to input fails
 * at once instead of changing state.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Previews only: the state never changes and every action throws.
 */
class FakeCallRegionSettingsViewModel : CallRegionSettingsViewModel {
    /**
     * Only callRegion is set; the other fields keep the constructor's defaults.
     */
    override fun getUiState(): StateFlow<CallRegionSettingsUiState> =
        MutableStateFlow(CallRegionSettingsUiState(callRegion = LoadState.Loaded("DE")))

    override fun onCallRegionChange(callRegion: String) = throw IllegalStateException("Preview only")

    override fun onDialogVisibilityChange(visible: Boolean) = throw IllegalStateException("Preview only")

    override fun onEditorStateChange(editorState: CallRegionEditorUiState) = throw IllegalStateException("Preview only")
}

/**
 * Previews only: the state never changes and every action throws.
 */
class FakeLogMaxSizeSettingsViewModel : LogMaxSizeSettingsViewModel {
    /**
     * Only logMaxSize is set; the other fields keep the constructor's defaults.
     */
    override fun getUiState(): StateFlow<LogMaxSizeSettingsUiState> =
        MutableStateFlow(LogMaxSizeSettingsUiState(logMaxSize = LoadState.Loaded(500)))

    override fun onDialogVisibilityChange(visible: Boolean) = throw IllegalStateException("Preview only")

    override fun onEditorValueChange(value: String) = throw IllegalStateException("Preview only")

    override fun onLogMaxSizeChange(logMaxSize: Int) = throw IllegalStateException("Preview only")
}
