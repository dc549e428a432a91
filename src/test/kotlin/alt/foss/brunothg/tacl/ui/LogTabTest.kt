/*
 * Checks that the log tab lists stored filter log entries with the newest on top, and that
 * clearing the log empties it. setUp writes three entries one minute apart straight through the
 * log repository, with a limit high enough that none is pruned. The test then opens the Log tab,
 * compares the vertical positions of the three numbers, and clears the log from the top bar's
 * menu.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.bl.Call
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.onTopBarButton
import alt.foss.brunothg.tacl.prepareApp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario

import java.net.URI

import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        val entryPoint = prepareApp()
        val now = Clock.System.now()
        // The list index serves as the minutes after now, so +4930111 is the oldest entry and
        // +4930333 the newest.
        val entries = listOf("+4930111", "+4930222", "+4930333").mapIndexed { minutes, number ->
            FilterLogEntry(ID(number), now + minutes.minutes, Call(URI("tel:$number"), null, false),
                FilterAction(BlockType.Ignore, null, null, null))
        }
        runBlocking { entryPoint.filterLogRepository().saveAndPruneLogEntries(entries, 500) }
    }

    /**
     * Returns the top edge, within the root layout, of the node that shows the text.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun listsTheLogNewestFirstAndClearsIt() {
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("No filters yet")
            compose.onNode(hasText("Log") and hasClickAction()).performClick()

            compose.awaitText("+4930111")
            val numbers = listOf("+4930333", "+4930222", "+4930111")
            // Sorting by top edge gives the order on screen, which must be newest first.
            assertEquals(numbers, numbers.sortedBy { top(it) })

            // The last top-bar button opens a menu that holds the clear action.
            compose.onTopBarButton(last = true).performClick()
            compose.onNodeWithText("Clear log").performClick()
            compose.awaitText("No log entries yet")
        }
    }
}
