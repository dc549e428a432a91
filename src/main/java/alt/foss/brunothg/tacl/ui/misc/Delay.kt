package alt.foss.brunothg.tacl.ui.misc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import kotlin.time.Duration

import kotlinx.coroutines.delay

/**
 * Shows [content] only once [duration] has passed, so a short wait shows nothing.
 */
@Composable
fun Delayed(duration: Duration, content: @Composable () -> Unit) {
    var isShown by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(duration)
        isShown = true
    }
    if (isShown) {
        content()
    }
}
