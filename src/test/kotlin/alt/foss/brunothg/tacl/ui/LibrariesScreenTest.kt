/*
 * Follows the way from the settings tab to the list of open-source libraries, then checks the
 * search, the licence dialog and the way back. The screen is opened by scrolling the settings list
 * to its libraries section and tapping the entry there. Searching narrows the list by name,
 * tapping a library shows its licence text in a dialog, and the first top-bar button returns to
 * the settings.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.onTopBarButton
import alt.foss.brunothg.tacl.prepareApp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario

import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibrariesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        prepareApp()
    }

    @Test
    fun listsSearchesAndShowsTheLicencesOfTheLibraries() {
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("No filters yet")
            compose.onNode(hasText("Settings") and hasClickAction()).performClick()
            // The libraries section can lie below the visible part of the settings, so the
            // scrollable list is scrolled until it shows.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Open source libraries"))
            compose.onNodeWithText("Libraries this app is built with").performClick()

            compose.awaitText("Activity Compose")
            // "room" matches the Room libraries but not Activity Compose, which must drop out of
            // the list.
            compose.onNode(hasSetTextAction()).performTextReplacement("room")
            compose.awaitText("Room Paging")
            compose.onAllNodesWithText("Activity Compose").assertCountEquals(0)

            compose.onNodeWithText("Room").performClick()
            compose.awaitText("OK")
            // The dialog shows the licence text of the tapped library, and the match is on part of
            // a line.
            compose.onNodeWithText("Version 2.0, January 2004", substring = true).assertExists()
            compose.onNodeWithText("OK").performClick()
            compose.onAllNodesWithText("OK").assertCountEquals(0)

            // The first top-bar button, not the last, leads back to the settings tab.
            compose.onTopBarButton(last = false).performClick()
            compose.awaitText("Call region")
        }
    }
}
