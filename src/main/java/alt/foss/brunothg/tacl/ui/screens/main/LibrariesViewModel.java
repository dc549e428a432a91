/*
 * Libraries screen contract: one observable UI state flow plus callbacks for query and raw-data
 * changes.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.misc.LoadState;

import kotlinx.coroutines.flow.StateFlow;

public interface LibrariesViewModel {

    StateFlow<LibrariesUiState> getUiState();

    void onSearchQueryChange(String query);

    void onRawLibrariesChange(LoadState libraries);
}
