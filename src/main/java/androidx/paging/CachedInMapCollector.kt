/*
 * Adapts each upstream value before passing it to downstream, and the constructor's tag byte picks
 * the conversion. The tag is fixed for each instance, so one instance handles one kind of stream.
 * emit casts value to the type its tag expects and fails with ClassCastException on a mismatch.
 * The conversions rewrap paging data, map call filter entities, read preferences with defaults,
 * combine permission states, select fold features and unwrap DataStore states. Tags without a
 * branch forward non-null values unchanged.
 */
package androidx.paging

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.bl.permission.PermissionState
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterEntity
import alt.foss.brunothg.tacl.data.local.db.filter.matchers.RegexCallMatcherDto
import alt.foss.brunothg.tacl.data.local.ds.AppSettings
import alt.foss.brunothg.tacl.misc.LoadState.Loaded
import alt.foss.brunothg.tacl.ui.screens.setup.SetupPages

import android.util.Log

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class CachedInMapCollector(private val downstream: FlowCollector<Any?>, private val tag: Byte) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (tag) {
            0.toByte() -> {
                val pagingData = value as MulticastedPagingData<Any>
                
                // Leading LoadStateUpdate events are skipped until the first other event arrives,
                // and later ones pass through. Closing accumulated when the flow ends releases the
                // shared multicast state once this collector stops.
                val flow = pagingData.accumulated.downstreamFlow
                    .dropWhile { it is PageEvent.LoadStateUpdate }
                    .onCompletion {
                        pagingData.accumulated.close()
                    }
                
                val srcPagingData = pagingData.parent
                
                // The trailing lambda lets a new collector start from the accumulator's cached
                // event instead of waiting for upstream to emit again.
                val out = PagingData(
                    flow,
                    srcPagingData.uiReceiver,
                    srcPagingData.hintReceiver
                ) { pagingData.accumulated.getCachedEvent() }
                
                downstream.emit(out)
            }
            1.toByte() -> {
                val list = value as List<CallFilterEntity>
                
                val out = list.map {
                    // Each entity's stored matcher DTO becomes its runtime matcher, and a regex
                    // DTO yields a RegexCallMatcher built from the same pattern.
                    val matcher = when (val dto = it.matcher) {
                        is RegexCallMatcherDto -> RegexCallMatcher(dto.regex)
                    }
                    
                    // Fields are copied in order, and the block, ring, notification and callLog
                    // flags map one to one into FilterAction.
                    CallFilter(
                        it.id, it.orderIndex,
                        it.name, it.description,
                        it.enabled, it.invertMatch,
                        matcher,
                        FilterAction(
                            it.action.block, it.action.ring,
                            it.action.notification, it.action.callLog,
                        )
                    )
                }
                downstream.emit(out)
            }
            in 2.toByte()..5.toByte() -> {
                val data = value
                val out = when (tag) {
                    // Mapping each event to itself gives a new flow over the same events, while
                    // both receivers are reused as they are.
                    2.toByte() -> (data as PagingData<Any>).let { pagingData ->
                        PagingData(
                            pagingData.flow.map { event -> event },
                            pagingData.uiReceiver,
                            pagingData.hintReceiver,
                        )
                    }
                    // A missing setup version reads as 0.
                    3.toByte() -> (data as MutablePreferences)[AppSettings.SetupVersion] ?: 0
                    // An empty stored region is treated like an absent one, so both cases emit
                    // null.
                    4.toByte() -> (data as MutablePreferences)[AppSettings.CallRegion]?.takeIf { it.isNotEmpty() }
                    // An unset log size falls back to 500.
                    5.toByte() -> (data as MutablePreferences)[AppSettings.LogMaxSize] ?: 500
                    else -> throw IllegalArgumentException()
                }
                downstream.emit(out)
            }
            6.toByte() -> {
                val states = value as Set<PermissionState>
                Log.d("PermissionIndicator", "States: $states")
                
                // Folding with and from true makes a single denied permission turn the result
                // false, and an empty set emits true.
                val isGranted = states.map { it.granted }.fold(true, Boolean::and)
                downstream.emit(isGranted)
            }
            7.toByte() -> {
                val list = value as List<*>
                
                // The list is wrapped as a whole in Loaded, and its elements are not checked or
                // cast.
                val out = Loaded(list)
                downstream.emit(out)
            }
            8.toByte() -> {
                val setupVersion = (value as Number).toInt()
                
                // Every setup page belongs to setup version 1
                val newPages = SetupPages.filter {
                    setupVersion < 1
                }
                
                downstream.emit(newPages)
            }
            9.toByte() -> {
                val layoutInfo = value as WindowLayoutInfo
                
                // Only hardware fold features are kept and other display features are dropped, so
                // a layout without any emits an empty list.
                val foldingFeatures = layoutInfo.displayFeatures.filterIsInstance<HardwareFoldingFeature>()
                
                downstream.emit(foldingFeatures)
            }
            10.toByte() -> {
                val state = value as State<Any?>
                // A read failure is rethrown to the collector, only Data carries a value to
                // forward, and the remaining states end in error.
                when (state) {
                    is ReadException -> throw state.readException
                    is Data -> downstream.emit(state.value)
                    is Final, is NoValueDataState, is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            11.toByte() -> {
                val pair = value as Pair<*, *>
                
                // Only the second element is forwarded, and a null second element is dropped
                // rather than emitted.
                pair.second?.also { downstream.emit(it) }
            }
            else -> {
                // Tags without their own branch pass values through unchanged but skip nulls.
                value?.also { downstream.emit(it) }
            }
        }
    }
}
