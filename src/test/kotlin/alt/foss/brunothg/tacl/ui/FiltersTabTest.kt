/*
 * Drives the filters tab of the activity through Compose semantics and checks each change against
 * the filter repository. prepareApp is called with its defaults, under which the activity opens
 * straight on the filter list, as the first wait for "No filters yet" in each test shows. One test
 * takes a single filter through adding, renaming, a rejected invalid regex and deletion. The other
 * seeds two filters and removes one by swiping.
 */
package alt.foss.brunothg.tacl.ui

import alt.foss.brunothg.tacl.TaclActivity
import alt.foss.brunothg.tacl.awaitText
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.prepareApp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiltersTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var entryPoint: TaclServiceEntryPoint

    @Before
    fun setUp() {
        entryPoint = prepareApp()
    }

    /**
     * Blocks on the first emission of the filters flow, giving the list as it is stored at the
     * moment of the call.
     */
    private fun stored() = runBlocking { entryPoint.callFilterRepository().filters.first() }

    /**
     * Matches only nodes that accept text input and show the label, so a field's label is not
     * confused with other text of the same words.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun addsEditsAndDeletesAFilter() {
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("No filters yet")

            compose.onNodeWithContentDescription("Add filter").performClick()
            field("Filter Name").performTextReplacement("Spam")
            field("Regex").performTextReplacement("^\\+4930.*")
            // The block action chooser is scrolled into view before it is opened, and then Ignore
            // is picked from its options.
            compose.onNodeWithText("Block Action").performScrollTo().performClick()
            compose.onNodeWithText("Ignore").performClick()
            compose.onNodeWithContentDescription("Save filter").performClick()
            compose.awaitText("Spam")
            // The regex typed in the editor is stored unchanged as the pattern, and Ignore is
            // stored as the block type.
            val saved = stored().single()
            assertEquals("^\\+4930.*", saved.matcher.regex.pattern)
            assertEquals(BlockType.Ignore, saved.action.block)

            // Tapping the filter's name opens it again for editing, and only the name changes
            // here.
            compose.onNodeWithText("Spam").performClick()
            field("Filter Name").performTextReplacement("Spam calls")
            compose.onNodeWithContentDescription("Save filter").performClick()
            compose.awaitText("Spam calls")
            assertEquals("Spam calls", stored().single().name)

            // An invalid regex shows its error, and the save button does nothing.
            compose.onNodeWithText("Spam calls").performClick()
            // "(" opens a group it never closes, so it cannot compile as a regex.
            field("Regex").performTextReplacement("(")
            compose.awaitText("Invalid regular expression")
            compose.onNodeWithContentDescription("Save filter").performClick()
            compose.awaitText("Invalid regular expression")
            // The stored pattern is still the earlier one, which shows the invalid edit was never
            // saved.
            assertEquals("^\\+4930.*", stored().single().matcher.regex.pattern)

            // Deletion is reached from the editor's overflow menu, after which the list returns to
            // its empty state.
            compose.onNodeWithContentDescription("More options").performClick()
            compose.onNodeWithText("Delete").performClick()
            compose.awaitText("No filters yet")
            assertEquals(emptyList<Any>(), stored())
        }
    }

    @Test
    fun swipingAFilterAwayKeepsTheList() {
        // Two filters are seeded at indexes 0 and 1 before the activity starts, so both show when
        // it opens.
        runBlocking {
            listOf("A", "B").forEachIndexed { index, name ->
                entryPoint.callFilterRepository().saveCallFilter(
                    CallFilter(ID(name), index, name, null, true, false, RegexCallMatcher(Regex(".*")), FilterAction(BlockType.Ignore, null, null, null)))
            }
        }
        ActivityScenario.launch(TaclActivity::class.java).use {
            compose.awaitText("B")
            // Swiping A to the left removes it, and waitUntil polls for up to five seconds until
            // its node is gone.
            compose.onNodeWithText("A").performTouchInput { swipeLeft() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText("A").fetchSemanticsNodes().isEmpty() }
            compose.awaitText("B")
            // B stays on screen and is the only filter left in storage.
            assertEquals(listOf("B"), stored().map { it.name })
        }
    }
}
