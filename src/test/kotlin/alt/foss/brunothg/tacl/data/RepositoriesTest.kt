/*
 * Checks the filter and log repositories from the app's entry point against what they store. The
 * filter repository keeps order indexes dense when filters are inserted, appended or moved. It
 * also stores a regex matcher with its options and the action. The log repository prunes its
 * entries to a size limit. Each test gets a fresh entry point from prepareApp in setUp and reads
 * results back through the filters flow or the app's logEntries helper, not through the objects it
 * saved.
 */
package alt.foss.brunothg.tacl.data

import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.bl.Call
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.logEntries
import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.prepareApp

import androidx.test.core.app.ApplicationProvider

import java.net.URI

import kotlin.time.Instant

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var app: TaclApplication
    private lateinit var entryPoint: TaclServiceEntryPoint

    @Before
    fun setUp() {
        entryPoint = prepareApp(setupDone = false)
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Builds an enabled, non-inverted filter whose ID and name are both the given name, so saving
     * a filter with a name already used replaces that filter rather than adding a second one.
     */
    private fun filter(name: String, orderIndex: Int, regex: Regex = Regex(".*")) =
        CallFilter(ID(name), orderIndex, name, null, true, false, RegexCallMatcher(regex), FilterAction(BlockType.Ignore, null, true, null))

    @Test
    fun savingAFilterKeepsTheListInOrder() = runBlocking {
        val repository = entryPoint.callFilterRepository()
        // Takes the first emission of the filters flow, which is the list as stored right now, as
        // pairs of name and index.
        suspend fun order() = repository.filters.first().map { it.name to it.orderIndex }
        listOf(filter("A", 0), filter("B", 1), filter("C", 2)).forEach { repository.saveCallFilter(it) }

        // A new filter at index 1 moves the ones from there down.
        repository.saveCallFilter(filter("X", 1))
        assertEquals(listOf("A" to 0, "X" to 1, "B" to 2, "C" to 3), order())

        // "Last" appends; a moved filter leaves its old place.
        repository.saveCallFilter(filter("L", Int.MAX_VALUE))
        // C keeps its ID, so saving it at 0 takes it out of index 3. A, X and B each shift down
        // one, and L, saved with Int.MAX_VALUE, ends at 4.
        repository.saveCallFilter(filter("C", 0))
        assertEquals(listOf("C" to 0, "A" to 1, "X" to 2, "B" to 3, "L" to 4), order())
    }

    @Test
    fun storesTheMatcherWithItsOptions() = runBlocking {
        val repository = entryPoint.callFilterRepository()
        // Two options are set, so the check below fails if only the pattern or only some of the
        // options come back from storage.
        val saved = filter("A", 0, Regex("^\\+4930.*", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)))
        repository.saveCallFilter(saved)

        val stored = repository.filters.first().single()
        assertEquals(saved.matcher.regex.pattern, stored.matcher.regex.pattern)
        assertEquals(saved.matcher.regex.options, stored.matcher.regex.options)
        assertEquals(saved.action, stored.action)
    }

    @Test
    fun pruningKeepsTheNewestEntries() = runBlocking {
        // Entries 1 to 5 are one second apart, and entry5 is the newest; with a limit of 3 the two
        // oldest are dropped and the rest come back newest first.
        val entries = (1..5).map {
            FilterLogEntry(ID("entry$it"), Instant.fromEpochMilliseconds(it * 1000L),
                Call(URI("tel:+4930$it"), "DE", false), FilterAction(BlockType.Ignore, null, null, null))
        }
        entryPoint.filterLogRepository().saveAndPruneLogEntries(entries, 3)

        assertEquals(listOf("entry5", "entry4", "entry3"), app.logEntries().map { it.id.value })
    }
}
