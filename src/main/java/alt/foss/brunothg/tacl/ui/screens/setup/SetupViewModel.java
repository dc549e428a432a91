/*
 * Contract for the setup flow: an observable UI state, a report of whether the page is ready, and
 * a completion call.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import kotlinx.coroutines.flow.StateFlow;

public interface SetupViewModel {
    StateFlow<SetupUiState> getUiState();

    void onDone();

    void onReady(boolean ready);
}
