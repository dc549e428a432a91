/*
 * Places the scaffold's list pane inside AnimatedPane. It reads the current TaclUiState from the
 * given State and passes selection, deletion and a back action to TaclListPaneScaffold.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

//region Scaffold/AnimatedPane
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
private fun ThreePaneScaffoldPaneScope.TaclScreenAnimatedListPane(
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    navigator: ScreenNavigation,
    uiStateProvider: State<TaclUiState>,
) {
    AnimatedPane {
        val state = uiStateProvider.value
        // When navigator.onBack is null, the last lambda does nothing.
        TaclListPaneScaffold(state, selection, onSelect, onDelete, { navigator.onBack?.invoke() })
    }
}
//endregion
