package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.bl.filter.CallFilter

import kotlin.reflect.KProperty
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

/**
 * Keeps the filters and the saved region that TaclService screens with, so a call does not wait
 * for the database once they are loaded.
 */
class TaclServiceStateCache(filters: Flow<List<CallFilter>>, region: Flow<String?>) {
    /**
     * Null until both flows have emitted; from then on it follows every change.
     */
    private val cache: StateFlow<TaclServiceState?> = combine(filters, region, ::buildServiceState)
        .stateIn(TaclApplication.scope, SharingStarted.Eagerly, null)

    suspend fun getOrWait(): TaclServiceState {
        val start = TimeSource.Monotonic.markNow()
        return cache.filterNotNull().first().also { logLoadTime(start.elapsedNow()) }
    }

    /**
     * Blocks until the state is loaded.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): TaclServiceState =
        cache.value ?: runBlocking { getOrWait() }
}
