package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.ui.screens.main.MainScaffold
import alt.foss.brunothg.tacl.ui.screens.setup.SetupScaffold

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The app: the setup wizard while setup pages are pending, then the main scaffold. The wizard
 * finishes at once when no page is pending.
 */
@Composable
fun TaclApp() {
    val state = remember { mutableStateOf(true) }
    AnimatedContent(state.value) { showSetup ->
        if (showSetup) {
            SetupScaffold(onFinished = { state.value = false })
        } else {
            MainScaffold()
        }
    }
}
