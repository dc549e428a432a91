/*
 * Two suspend helpers move the scaffold navigator backwards, so they must be called from a
 * coroutine.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun TaclScreenSaveBack(navigator: ThreePaneScaffoldNavigator<CallFilterSelection>) {
    // PopUntilScaffoldValueChange keeps popping history until the shown pane arrangement differs.
    navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
}

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun TaclScreenSeekBack(navigator: ThreePaneScaffoldNavigator<CallFilterSelection>) {
    // Fraction 0 resets the back-gesture preview to its start without popping any entry.
    navigator.seekBack(fraction = 0f)
}
