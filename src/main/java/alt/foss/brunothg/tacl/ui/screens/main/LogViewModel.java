/*
 * Declares what a log screen model exposes: a StateFlow of LogUiState for observers, and a
 * clearLog command.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import kotlinx.coroutines.flow.StateFlow;

public interface LogViewModel {
   void clearLog();

   StateFlow<LogUiState> getUiState();
}
