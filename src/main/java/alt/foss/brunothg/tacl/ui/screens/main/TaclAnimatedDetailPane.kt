/*
 * Wraps the scaffold's detail pane in AnimatedPane and hands TaclDetailPaneScaffold the current
 * TaclUiState, the selection callbacks, the save action and the view model's editor-state updater.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
private fun ThreePaneScaffoldPaneScope.TaclScreenAnimatedDetailPane(
    viewModel: TaclViewModel,
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onItemDelete: (CallFilterSelection) -> Unit,
    saveBack: (CallFilterEditorUiState) -> Unit,
    uiStateProvider: State<TaclUiState>,
) {
    AnimatedPane {
        // The State is read inside the AnimatedPane content, so a state change recomposes this
        // pane's body. viewModel::updateEditorState is passed as a bound reference to that same
        // view model.
        val state = uiStateProvider.value
        TaclDetailPaneScaffold(
            state,
            selection,
            onItemSelect,
            onItemDelete,
            saveBack,
            viewModel::updateEditorState,
        )
    }
}
