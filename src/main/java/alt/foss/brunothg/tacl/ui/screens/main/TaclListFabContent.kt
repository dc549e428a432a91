/*
 * Forwards the list pane's button click and its show-libraries action to TaclListPaneFAB and
 * TaclListPaneTopBar.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//region FAB/TopBar
@Composable
fun TaclListPaneFABItemContent(modifier: Modifier, onClick: () -> Unit) {
    TaclListPaneFAB(onClick, modifier)
}

@Composable
fun TaclListPaneTopBarItemContent(modifier: Modifier, onShowLibraries: () -> Unit) {
    TaclListPaneTopBar(modifier, onShowLibraries)
}
//endregion
