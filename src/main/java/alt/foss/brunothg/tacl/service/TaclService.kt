/*
 * Screens incoming calls by matching the caller's handle against enabled filters, merging their
 * actions and answering the platform with a call response. A process-wide state cache lives in the
 * companion and is created once under a lock; it supplies the filter list and an optional saved
 * region, and onCreate starts filling it on a background coroutine. For each call the region comes
 * from the saved settings or from SIM, network and locale lookups, and emergency calls skip
 * filtering. When the merged action is not empty and logging is not switched off, a log entry is
 * saved while the screening thread waits a bounded time.
 */
package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.misc.ID

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telecom.Call
import android.telecom.Call.Details.PROPERTY_EMERGENCY_CALLBACK_MODE
import android.telecom.Call.Details.PROPERTY_NETWORK_IDENTIFIED_EMERGENCY_CALL
import android.telecom.CallScreeningService
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import java.net.URI
import java.util.Locale
import java.util.UUID

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

@AndroidEntryPoint
class TaclService : CallScreeningService() {
    private companion object {
        @Volatile
        private var stateCache: TaclServiceStateCache? = null
    }

    /**
     * Looked up lazily from the application-level Hilt component; onCreate forces the lookup
     * early.
     */
    private val entryPoint: TaclServiceEntryPoint by lazy {
        EntryPointAccessors.fromApplication(this, TaclServiceEntryPoint::class.java)
    }

    /**
     * Under the companion lock, the first caller builds the cache from the filter and call-region
     * flows, and every later caller gets that same object.
     */
    fun getStateCache(): TaclServiceStateCache {
        synchronized(Companion) {
            val cached = stateCache
            if (cached == null) {
                Log.d("TaclService", "Initializing state cache")
                val new = TaclServiceStateCache(
                    entryPoint.callFilterRepository().filters,
                    entryPoint.appSettingsRepository().callRegion
                )
                stateCache = new
                return new
            }

            return cached
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Touching the lazy property here resolves the entry point before any call is screened.
        checkNotNull(entryPoint)

        // Creates the cache right away, then calls getOrWait on a Default-dispatcher coroutine so
        // that onCreate itself does not wait.
        getStateCache()
        CoroutineScope(Dispatchers.Default).launch {
            getStateCache().getOrWait()
        }

        Log.d("TaclService", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TaclService", "onDestroy")
    }

    override fun onScreenCall(details: Call.Details) {

        // Outgoing calls get no response here; only incoming calls are screened.
        if (details.callDirection != Call.Details.DIRECTION_INCOMING)
            return

        val totalTime = TimeSource.Monotonic.markNow()

        val stateCache = getStateCache()
        // Typed nullable so the application instance can serve as the fallback context for region
        // lookup.
        val context: Context? = applicationContext
        // Reads the current state through the cache's property delegate.
        val serviceState: TaclServiceState by stateCache

        val savedRegion = serviceState.region
        val regionContext = context ?: TaclApplication.instance.applicationContext
        // A saved region wins; without one, the region is detected from the SIM, then the network,
        // then the locale.
        val region = savedRegion ?: getCurrentRegion(regionContext)
        // Either platform emergency flag, tested by masking callProperties, marks the call as an
        // emergency.
        val isEmergency = details.callProperties and PROPERTY_NETWORK_IDENTIFIED_EMERGENCY_CALL == PROPERTY_NETWORK_IDENTIFIED_EMERGENCY_CALL
                || details.callProperties and PROPERTY_EMERGENCY_CALLBACK_MODE == PROPERTY_EMERGENCY_CALLBACK_MODE
        val call = alt.foss.brunothg.tacl.bl.Call(
            // A hidden number has no handle; it is screened as an empty number.
            URI(details.handle?.toString() ?: ""),
            region,
            isEmergency
        )

        Log.d("TaclService", "onScreenCall: $call")

        // Stays NOTHING for emergency calls or when no filter matches.
        var result = FilterAction.NOTHING

        // Matching filters merge in list order, and for each field the first non-null value wins.
        // Example: a first match with block=HangUp and a second with ring=false gives HangUp with
        // ring=false.
        if (!isEmergency) {
            // invertMatch flips the regex result, so an inverted filter applies to every number
            // its pattern does not match.
            serviceState.filters
                .filter { it.enabled }
                .filter { it.matcher.regex.matches(call.phoneNumber).let { b -> if (it.invertMatch) !b else b } }
                .forEach { filter ->
                    val filterAction = filter.action
                    result = FilterAction(
                        block = result.block ?: filterAction.block,
                        ring = result.ring ?: filterAction.ring,
                        notification = result.notification ?: filterAction.notification,
                        callLog = result.callLog ?: filterAction.callLog
                    )
                }
        }
        // A null value means no matching filter chose a setting; both null and true lead to a log
        // entry below.
        val callLog = result.callLog

        Log.i("TaclService", "onScreenCall: $call -> $result")

        val writeToLogTimeout: Duration = 100.milliseconds

        // Only non-empty actions are logged, and only when the merged callLog is not false.
        if (result != FilterAction.NOTHING && callLog != false) {
            val action = result
            // Launched in the application scope so the write can go on after this method returns.
            val writeLogJob = TaclApplication.scope.launch {
                val time = TimeSource.Monotonic.markNow()

                val entry = FilterLogEntry(
                    ID(UUID.randomUUID().toString()),
                    Clock.System.now(),
                    call,
                    action,
                )

                // The current maximum log size is read on each call and passed along with the new
                // entry.
                val maxLogEntries = entryPoint.appSettingsRepository().logMaxSize.first()
                entryPoint.filterLogRepository().saveAndPruneLogEntries(listOf(entry), maxLogEntries)

                Log.d("TaclService", "saveFilterResultToLog: log written -> $entry")
                Log.d("TaclService", "saveFilterResultToLog: finished in -> ${time.elapsedNow()}")
            }
            // Blocks the screening thread for at most 100 ms; on timeout only the join is
            // cancelled, and the launched write keeps running.
            runBlocking { withTimeoutOrNull(writeToLogTimeout) { writeLogJob.join() } }
        }

        // Fields that are still null leave the builder's defaults untouched.
        val response = CallScreeningService.CallResponse.Builder().apply {
            // Ignore disallows the call without rejecting it, HangUp both disallows and rejects
            // it, and None allows it.
            when (result.block) {
                BlockType.Ignore -> {
                    setDisallowCall(true)
                    setRejectCall(false)
                }
                BlockType.HangUp -> {
                    setDisallowCall(true)
                    setRejectCall(true)
                }
                BlockType.None -> {
                    setDisallowCall(false)
                    setRejectCall(false)
                }
                null -> {}
            }

            // The call-log and notification flags apply only when a block type was chosen; for
            // example, callLog=false with block=HangUp skips the call log, but with block null
            // nothing is set.
            if (callLog != null && result.block != null) setSkipCallLog(!callLog)
            result.notification?.let { if (result.block != null) setSkipNotification(!it) }

            // The silence flag does not depend on block; ring=false silences the call.
            result.ring?.let { setSilenceCall(!it) }
        }.build()
        respondToCall(details, response)
        Log.d("TaclService", "onScreenCall: finished in -> ${totalTime.elapsedNow()}")
    }
}

/**
 * For example, a SIM country of "de" gives "DE"; with no SIM or network value, the default
 * locale's country is used.
 */
private fun getCurrentRegion(context: Context): String {
    val locale = Locale.getDefault()
    val region = getSimRegion(context) ?: getNetworkRegion(context) ?: locale.country
    return region.uppercase(Locale.ROOT)
}

/**
 * Tries the first active subscription's country, which needs the subscription feature and
 * READ_PHONE_STATE, then falls back to the TelephonyManager SIM country; exceptions are logged and
 * count as no result, and blank strings are treated as missing.
 */
private fun getSimRegion(context: Context): String? {
    val subscriptionRegion = runCatching {
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
        val subscriptions =
            if (context.packageManager.hasSystemFeature("android.hardware.telephony.subscription")
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && subscriptionManager != null
            ) subscriptionManager.activeSubscriptionInfoList?.toList()
            else null

        if (subscriptions != null && subscriptions.isNotEmpty()) {
            subscriptions.first().countryIso?.takeIf { it.isNotBlank() }
        } else null
    }.getOrElse {
        Log.w("Call", "getSimRegion - failed to get sim region of subscription manager", it)
        null
    }

    return subscriptionRegion ?: runCatching {
        context.getSystemService(TelephonyManager::class.java)?.simCountryIso?.takeIf { it.isNotBlank() }
    }.getOrElse {
        Log.w("Call", "getSimRegion - failed to get sim region of telephony manager", it)
        null
    }
}

/**
 * Queried only when the device reports radio access; failures are logged and give null, and a
 * blank value is treated as missing.
 */
private fun getNetworkRegion(context: Context): String? {
    return runCatching {
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        if (context.packageManager.hasSystemFeature("android.hardware.telephony.radio.access")) {
            telephonyManager?.networkCountryIso?.takeIf { it.isNotBlank() }
        } else null
    }.getOrElse {
        Log.w("Call", "getNetworkRegion - failed to get network region of telephony manager", it)
        null
    }
}
