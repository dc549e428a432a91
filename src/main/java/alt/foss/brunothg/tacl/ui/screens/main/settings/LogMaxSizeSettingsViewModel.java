/*
 * Contract for the log max-size setting: a StateFlow of UI state plus callbacks for dialog
 * visibility, editor text and the chosen size.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings;

import kotlinx.coroutines.flow.StateFlow;

public interface LogMaxSizeSettingsViewModel {
    StateFlow<LogMaxSizeSettingsUiState> getUiState();

    void onDialogVisibilityChange(boolean visible);

    void onEditorValueChange(String value);

    void onLogMaxSizeChange(int logMaxSize);
}
