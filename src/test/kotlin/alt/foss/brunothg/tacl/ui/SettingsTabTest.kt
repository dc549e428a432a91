/*
 * Edits each setting on the settings tab and checks the value the settings repository stores. The
 * call region is picked from a searchable list. The log size is entered as text and validated
 * before it is saved. The role item starts the system's role request. Missing-permission warnings
 * are counted before and after READ_PHONE_STATE is granted, with the tab left and reopened in
 * between.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.prepareApp

import android.Manifest
import android.app.role.RoleManager

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: TaclApplication
    private lateinit var entryPoint: TaclServiceEntryPoint

    @Before
    fun setUp() {
        entryPoint = prepareApp()
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Repository of the stored app settings; each assertion reads the first value of one of its
     * flows.
     */
    private fun settings() = entryPoint.appSettingsRepository()

    private fun openTab(label: String) = compose.onNode(hasText(label) and hasClickAction()).performClick()

    @Test
    fun editsTheSettingsAndAsksForPermissions() {
        ActivityScenario.launch(TaclActivity::class.java).use { scenario ->
            compose.awaitText("No filters yet")
            openTab("Settings")

            compose.awaitText("Auto detect")
            compose.onNodeWithText("Call region").performClick()
            // The search narrows the list so the entry "Germany (DE)" can be tapped, and only its
            // code DE is stored.
            compose.onNode(hasSetTextAction()).performTextReplacement("Germany")
            compose.onNodeWithText("Germany (DE)").performClick()
            compose.onNodeWithText("OK").performClick()
            compose.awaitText("DE")
            assertEquals("DE", runBlocking { settings().callRegion.first() })

            compose.onNodeWithText("Log max size").performClick()
            // A non-numeric entry shows the error, and OK leaves the dialog open, so the stored
            // size stays at the 500 it had before any edit.
            compose.onNode(hasSetTextAction()).performTextReplacement("abc")
            compose.awaitText("Enter a whole number of 0 or more")
            compose.onNodeWithText("OK").performClick()
            compose.awaitText("Enter a whole number of 0 or more")
            assertEquals(500, runBlocking { settings().logMaxSize.first() })
            // The same dialog is still open, so its field takes the valid value 100.
            compose.onNode(hasSetTextAction()).performTextReplacement("100")
            compose.onNodeWithText("OK").performClick()
            compose.awaitText("100")
            assertEquals(100, runBlocking { settings().logMaxSize.first() })

            // Tapping the role item starts the role request for a result, and the shadow activity
            // records that intent.
            compose.onNodeWithText("Call screening role").performClick()
            scenario.onActivity {
                assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(it).nextStartedActivityForResult.intent.action)
            }

            // The role and READ_PHONE_STATE are both missing; the region's warning goes once the
            // permission is granted and the item is drawn again.
            compose.onAllNodesWithContentDescription("Permission missing").assertCountEquals(2)
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            // Switching to Log and back redraws the settings tab.
            openTab("Log")
            openTab("Settings")
            compose.awaitText("Call region")
            compose.onAllNodesWithContentDescription("Permission missing").assertCountEquals(1)
        }
    }
}
