/*
 * Walks the first-start wizard from the welcome page to the filter list, then launches the
 * activity again to check that the wizard does not come back. The agreement and privacy policy
 * pages keep Next disabled until their text is scrolled to the end. The permissions page asks for
 * the call-screening role through its switch, and Start leaves the wizard. prepareApp(setupDone =
 * false) makes the first launch open on the wizard.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.prepareApp

import android.app.role.RoleManager
import android.content.Intent

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        prepareApp(setupDone = false)
    }

    /**
     * Finds the button that moves to the next page by its content description.
     */
    private fun next() = compose.onNodeWithContentDescription("Next")

    // Scrolls the page that shows [text] to its end.
    private fun readToTheEnd(text: String) =
        compose.onNode(hasScrollAction() and hasAnyChild(hasText(text, substring = true)))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }

    @Test
    fun leadsThroughItsPagesOnceAndStoresThatItIsDone() {
        ActivityScenario.launch(TaclActivity::class.java).use { scenario ->
            compose.awaitText("Welcome")
            next().performClick()

            // The agreement and the policy must be read to their ends before Next is enabled.
            compose.awaitText("End user license agreement")
            next().assertIsNotEnabled()
            // readToTheEnd picks the scrollable node with a child showing this sentence and
            // scrolls it 10,000 down, which the test relies on to reach the end of the agreement
            // page.
            readToTheEnd("This file stands for the license text of Tacl.")
            next().assertIsEnabled().performClick()

            compose.awaitText("Privacy policy")
            next().assertIsNotEnabled()
            readToTheEnd("uninstalling the app")
            next().assertIsEnabled().performClick()

            compose.awaitText("Permissions")
            // The switch asks for the call-screening role.
            compose.onNode(isToggleable()).performClick()
            // The switch starts the role request for a result, and the shadow records its action
            // and the role name passed as an extra.
            scenario.onActivity {
                val request = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
                assertEquals(RoleManager.ROLE_CALL_SCREENING, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
            }
            compose.onNodeWithContentDescription("Start").performClick()
            compose.awaitText("No filters yet")
        }

        // A second launch opens on the filter list with no welcome text, which shows that
        // finishing the wizard was stored.
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("No filters yet")
            compose.onAllNodesWithText("Welcome").assertCountEquals(0)
        }
    }
}
