package alt.foss.brunothg.tacl

import android.graphics.Bitmap

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

import java.io.File

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host here: launches TaclActivity the way the launcher
 * does, lets it settle, prints the texts on the screen and, where Robolectric's native graphics
 * load, writes the screen to target/tacl-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaclStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<TaclApplication>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<TaclActivity>(launch).use {
            // Settled once the texts on the screen stay the same for half a second.
            var shown = emptyList<String>()
            repeat(20) {
                compose.waitForIdle()
                val now = texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
                if (now.isNotEmpty() && now == shown) return@repeat
                shown = now
                Thread.sleep(500)
            }
            shown.forEach { println(it) }

            runCatching {
                val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
                File("target/tacl-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen written to target/tacl-start.png")
            }.onFailure { println("No screenshot: ${it.message}") }
        }
    }
}
