/*
 * Contract for the call-region settings screen: it reads a StateFlow of UI state and reports
 * region, dialog-visibility and editor changes back.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings;

import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState;

import kotlinx.coroutines.flow.StateFlow;

public interface CallRegionSettingsViewModel {
    StateFlow<CallRegionSettingsUiState> getUiState();

    void onCallRegionChange(String callRegion);

    void onDialogVisibilityChange(boolean visible);

    void onEditorStateChange(CallRegionEditorUiState editorState);
}
