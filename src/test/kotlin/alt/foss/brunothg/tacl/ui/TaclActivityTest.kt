/*
 * Checks how the activity picks its first screen from the stored setup state, and then switches
 * between its tabs. Started with setup not done, it shows the wizard. After the setup version is
 * set to 1, a new launch shows the filters tab, and the Log and Settings tabs each open on their
 * own content.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.prepareApp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario

import kotlinx.coroutines.runBlocking

import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaclActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var entryPoint: TaclServiceEntryPoint

    @Before
    fun setUp() {
        entryPoint = prepareApp(setupDone = false)
    }

    @Test
    fun firstStartShowsTheWizardAndLaterStartsShowTheTabs() {
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("Welcome")
        }

        // Storing setup version 1 before the second launch is what makes it skip the wizard.
        runBlocking { entryPoint.appSettingsRepository().setSetupVersion(1) }
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("No filters yet")
            // A tab is found by its label together with a click action, so the tab is clicked
            // rather than other text with the same words.
            compose.onNode(hasText("Log") and hasClickAction()).performClick()
            compose.awaitText("No log entries yet")
            compose.onNode(hasText("Settings") and hasClickAction()).performClick()
            compose.awaitText("Call region")
        }
    }
}
