/*
 * Declares the main screen's view model contract: it exposes a TaclUiState StateFlow and accepts
 * filter saves, deletions, selection changes and editor-state updates.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.bl.filter.CallFilter;
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState;

import kotlinx.coroutines.flow.StateFlow;

public interface TaclViewModel {
    StateFlow<TaclUiState> getUiState();

    void saveCallFilter(CallFilter callFilter);

    void updateEditorState(CallFilterEditorUiState callFilterEditorUiState);

    void updateSelection(CallFilterSelection callFilterSelection);

    void deleteCallFilter(CallFilter filter);
}
