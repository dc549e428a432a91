/*
 * Exposes the list pane at two levels. TaclScreenPaneContent forwards the whole UI state plus a
 * libraries action to TaclListPaneScaffold. TaclScreenPaneListContent forwards only the filter
 * list and content padding to TaclListPane.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//region Panes
@Composable
fun TaclScreenPaneContent(
    modifier: Modifier = Modifier,
    uiState: TaclUiState,
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onItemDelete: (CallFilterSelection) -> Unit,
    onShowLibraries: () -> Unit,
) {
    // The fifth argument here is onShowLibraries, the same slot the animated list pane fills with
    // a navigator back call.
    TaclListPaneScaffold(uiState, selection, onItemSelect, onItemDelete, onShowLibraries, modifier)
}

@Composable
fun TaclScreenPaneListContent(
    modifier: Modifier = Modifier,
    usedCallFilters: List<CallFilter>,
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onItemDelete: (CallFilterSelection) -> Unit,
    contentPadding: PaddingValues,
) {
    TaclListPane(usedCallFilters, selection, onItemSelect, onItemDelete, modifier, contentPadding)
}
//endregion
