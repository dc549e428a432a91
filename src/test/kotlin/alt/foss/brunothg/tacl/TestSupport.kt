package alt.foss.brunothg.tacl

import alt.foss.brunothg.tacl.data.local.db.AppDatabase
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogEntryEntity
import alt.foss.brunothg.tacl.service.TaclService

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.runBlocking

/**
 * Robolectric gives each test a new application but keeps the classes: the process-wide singletons
 * that the app builds once (the service's state cache, the settings DataStore) are dropped here so
 * they are built again for the new application.
 */
fun resetProcessSingletons() {
    TaclService::class.java.getDeclaredField("stateCache").apply { isAccessible = true }.set(null, null)
    val delegate = Class.forName("alt.foss.brunothg.tacl.data.local.ds.AppDatastoreKt").getDeclaredField("appSettings\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/**
 * Prepares the test's application: drops the singletons of earlier tests and, unless [setupDone]
 * is false, stores the setup as finished so that the app starts with its tabs.
 */
fun prepareApp(setupDone: Boolean = true): TaclServiceEntryPoint {
    resetProcessSingletons()
    val app = ApplicationProvider.getApplicationContext<TaclApplication>()
    val entryPoint = EntryPointAccessors.fromApplication(app, TaclServiceEntryPoint::class.java)
    if (setupDone) {
        runBlocking { entryPoint.appSettingsRepository().setSetupVersion(1) }
    }
    return entryPoint
}

fun TaclApplication.database() =
    (generatedComponent() as DaggerTaclApplication_HiltComponents_SingletonC.SingletonCImpl).provideDatabaseProvider.get() as AppDatabase

/**
 * The saved log entries, newest first, read through the log's paging source.
 */
fun TaclApplication.logEntries(): List<FilterLogEntryEntity> = runBlocking {
    val result = database().filterLogDao().pagingSource().load(PagingSource.LoadParams.Refresh(null, 1000, false))
    (result as PagingSource.LoadResult.Page).data
}

/**
 * Waits up to five seconds for [count] log entries; TaclService answers before its log write ends.
 */
fun TaclApplication.awaitLogEntries(count: Int): List<FilterLogEntryEntity> {
    repeat(50) {
        logEntries().takeIf { it.size == count }?.let { return it }
        Thread.sleep(100)
    }
    return logEntries()
}

/**
 * Waits up to five seconds for [text] to be shown; the app loads its data off the main thread.
 */
fun ComposeTestRule.awaitText(text: String) {
    waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithText(text).onFirst().assertIsDisplayed()
}

/**
 * The top bar's first button (the back arrow) or its last one (the menu): their icons carry no
 * description to find them by.
 */
fun ComposeTestRule.onTopBarButton(last: Boolean): SemanticsNodeInteraction {
    val buttons = onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom <= 64f }
    val button = if (last) buttons.maxBy { it.boundsInRoot.right } else buttons.minBy { it.boundsInRoot.left }
    return onNode(SemanticsMatcher("is the top bar's ${if (last) "last" else "first"} button") { it.id == button.id })
}
