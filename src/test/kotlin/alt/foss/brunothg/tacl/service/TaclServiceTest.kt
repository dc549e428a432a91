/*
 * Drives the call-screening service through the same binder interface the system uses, and checks
 * the response it sends for an incoming call and the log entries it leaves. Filters are saved
 * through the repository before screen is called. screen creates the service, binds it, hands it a
 * parcelable call and idles the main looper so the service's work runs before the captured
 * response is read. The tests cover enabled and disabled filters, the saved call region, calls
 * without a number, inverted matches merged with later filters, and the cases that must write no
 * log entry.
 */
package alt.foss.brunothg.tacl.service

import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.awaitLogEntries
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.logEntries
import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.prepareApp

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telecom.ParcelableCall

import androidx.test.core.app.ApplicationProvider

import com.android.internal.telecom.ICallScreeningAdapter
import com.android.internal.telecom.ICallScreeningService

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaclServiceTest {
    private lateinit var app: TaclApplication
    private lateinit var entryPoint: TaclServiceEntryPoint

    @Before
    fun setUp() {
        entryPoint = prepareApp(setupDone = false)
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Saves each filter through the repository in the given order, blocking until all are stored.
     */
    private fun save(vararg filters: CallFilter) = runBlocking {
        filters.forEach { entryPoint.callFilterRepository().saveCallFilter(it) }
    }

    /**
     * ID and name are the same string; a filter is enabled and not inverted unless a test says
     * otherwise.
     */
    private fun filter(
        id: String, orderIndex: Int, regex: String, action: FilterAction,
        enabled: Boolean = true, invertMatch: Boolean = false,
    ) = CallFilter(ID(id), orderIndex, id, null, enabled, invertMatch, RegexCallMatcher(Regex(regex)), action)

    // Binds the service as the system does and screens one incoming call; returns its answer.
    private fun screen(number: String?, properties: Int = 0): CallScreeningService.ParcelableCallResponse {
        // create() runs the service's onCreate before onBind, and binding with the screening
        // service's action returns the binder that the system would receive.
        val binder = Robolectric.buildService(TaclService::class.java).create().get()
            .onBind(Intent(CallScreeningService.SERVICE_INTERFACE))
        var response: CallScreeningService.ParcelableCallResponse? = null
        // The service answers through this adapter; the captured response stays null until the
        // service replies.
        val adapter = object : ICallScreeningAdapter.Stub() {
            override fun onScreeningResponse(callId: String, component: ComponentName, callResponse: CallScreeningService.ParcelableCallResponse) {
                response = callResponse
            }
        }
        // A null number gives a call with no handle, the way a hidden caller arrives.
        val call = ParcelableCall.ParcelableCallBuilder()
            .setId("call")
            .setHandle(number?.let(Uri::parse))
            .setCallDirection(Call.Details.DIRECTION_INCOMING)
            .setProperties(properties)
            .setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList())
            .setConferenceableCallIds(emptyList())
            .createParcelableCall()
        ICallScreeningService.Stub.asInterface(binder).screenCall(adapter, call)
        // Runs the work the service posted to the main looper, so the adapter has been called by
        // the time this returns; if it never was, the !! below fails the test.
        shadowOf(Looper.getMainLooper()).idle()
        return response!!
    }

    @Test
    fun screensIncomingCallsWithTheEnabledMatchingFilters() {
        // "berlin" blocks +4930 numbers, and "all" would match every number but is disabled, so a
        // number outside Berlin gets an allowing response.
        save(
            filter("berlin", 0, "^\\+4930.*", FilterAction(BlockType.Ignore, false, null, null)),
            filter("all", 1, ".*", FilterAction(BlockType.None, null, null, null), enabled = false),
        )

        val blocked = screen("tel:+49301234567")
        assertTrue(blocked.shouldDisallowCall())
        assertFalse(blocked.shouldRejectCall())
        assertTrue(blocked.shouldSilenceCall())
        // The blocked call's entry keeps the number exactly as it came in.
        assertEquals(listOf("tel:+49301234567"), app.awaitLogEntries(1).map { it.call.identifier.toString() })

        val allowed = screen("tel:+14155550100")
        assertFalse(allowed.shouldDisallowCall())
        assertFalse(allowed.shouldSilenceCall())
        // The allowed call adds no entry, so the count stays at one.
        assertEquals(1, app.logEntries().size)
    }

    @Test
    fun readsNationalNumbersInTheSavedRegion() {
        save(filter("berlin", 0, "^\\+4930.*", FilterAction(BlockType.Ignore, null, null, null)))
        // With DE saved, the national number 0301234567 is read as +49301234567 and so matches the
        // Berlin pattern.
        runBlocking { entryPoint.appSettingsRepository().setCallRegion("DE") }

        assertTrue(screen("tel:0301234567").shouldDisallowCall())
    }

    @Test
    fun screensCallsFromHiddenNumbers() {
        // A hidden number comes without a handle and is matched as an empty number.
        save(filter("hidden", 0, "^$", FilterAction(BlockType.HangUp, null, null, null)))

        // A HangUp action shows up in the response as a rejected call.
        assertTrue(screen(null).shouldRejectCall())
        assertFalse(screen("tel:+49301234567").shouldDisallowCall())
    }

    @Test
    fun mergesMatchingFiltersFirstNonNullFieldFirst() {
        save(
            // Inverted: matches every number that is not from Berlin.
            filter("not-berlin", 0, "^\\+4930.*", FilterAction(null, false, null, null), invertMatch = true),
            filter("us", 1, "^\\+1.*", FilterAction(BlockType.HangUp, true, null, null)),
        )

        // Both filters match this US number: "not-berlin" through its inversion, and "us"
        // directly. The block type comes from "us" because "not-berlin" leaves it null, and that
        // gives the reject.
        val response = screen("tel:+14155550100")
        assertTrue(response.shouldDisallowCall())
        assertTrue(response.shouldRejectCall())
        assertTrue(response.shouldSilenceCall())

        // A Berlin number matches neither filter, so nothing is merged and the call is allowed.
        assertFalse(screen("tel:+49301234567").shouldDisallowCall())
    }

    @Test
    fun emergencyCallsAndUnloggedResultsWriteNoLogEntry() {
        save(
            filter("unlogged", 0, "^\\+4930.*", FilterAction(BlockType.HangUp, null, null, false)),
            filter("all", 1, ".*", FilterAction(BlockType.HangUp, null, null, null)),
        )

        // With either property value the call is let through even though "all" matches every
        // number and hangs up, and these calls add no log entry either.
        for (emergencyProperty in listOf(0x800, 4)) {
            assertFalse(screen("tel:+14155550100", emergencyProperty).shouldDisallowCall())
        }

        // "unlogged" matches first and gives false for the fourth action field, so the response
        // skips the call log and the service writes no entry.
        val response = screen("tel:+49301234567")
        assertTrue(response.shouldRejectCall())
        assertTrue(response.shouldSkipCallLog())
        // The pause gives any log write that was started time to finish before the count is
        // checked.
        Thread.sleep(300)
        assertEquals(0, app.logEntries().size)
    }
}
