/*
 * Robolectric tests that drive the SDK through system broadcasts and its public Obsalio calls and
 * check what arrives at the test backend that ObsalioBackendTest starts for the class. Results
 * come back on other threads, so each test first waits with awaitMain on the backend's events, the
 * SDK state or the log, and then asserts. The inherited awaitMain returns quietly when its 10
 * seconds run out, which is why most waits are followed by an assertion that fails on its own.
 */
package com.obsalio

import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.obsalio.callbacks.NMDeeplinkCallback
import com.obsalio.callbacks.NMFetchCouponsResultListener
import com.obsalio.callbacks.NMRemoteConfigCallback
import com.obsalio.data.NMCouponDetail
import com.obsalio.data.RemoteConfigEntryType
import com.obsalio.events.tracking.ViewActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The receivers' events, geofence registration, coupons, remote config, tracking, deeplinks. */
@RunWith(RobolectricTestRunner::class)
class ObsalioEventsTest : ObsalioBackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun lowBatterySendsTheLevel() {
        // The sticky battery state goes out first so that, when ACTION_BATTERY_LOW arrives, the
        // level can be read from it: 15 on a scale of 100, and the "bl" sent must be 15.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        awaitMain { backend.events.any { it["n"].asString == "n:bl" } }
        assertEquals(15, backend.awaitEvent("n:bl")!!["bl"].asInt)
    }

    @Test
    fun geofenceTransitionIsSent() {
        val geofence = Geofence.Builder().setRequestId("terminal").setCircularRegion(40.9, 29.3, 500f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The geofence is written to a Parcel and its bytes go into the geofence_list extra beside
        // the transition extra; the receiver has to restore the request id "terminal" and the EXIT
        // transition from them.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        app.sendBroadcast(Intent(app, ObsalioGeofenceReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall())))
        awaitMain { backend.events.any { it["n"].asString == "n:geo" } }
        val event = backend.awaitEvent("n:geo")!!
        assertEquals("terminal", event["gid"].asString)
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, event["tr"].asInt)
    }

    @Test
    fun locationModeChangeRegistersTheConfigGeofencesWhichReportsNotAvailable() {
        // The app config must be fetched and stored as version 2 before the mode change, since the
        // geofences registered are the config's.
        NMSDKModule.requestSender.fetchAppConfig()
        awaitMain { NMSDKModule.stateManager.appConfigVersion == 2 }
        // Clearing the log keeps only errors raised after the broadcast; without Play services'
        // location API the registration ends in that error.
        ShadowLog.clear()
        app.sendBroadcast(Intent("android.location.MODE_CHANGED"))
        awaitMain { ShadowLog.getLogsForTag("OBSALIO").any { it.type == android.util.Log.ERROR } }
        val errors = ShadowLog.getLogsForTag("OBSALIO").filter { it.type == android.util.Log.ERROR }.map { it.msg }
        assertTrue(errors.toString(), errors.any { "LocationServices.API is not available" in it })
    }

    @Test
    fun eventsTheBackendDidNotTakeGoOutAtTheNextStart() {
        // Starting and at once stopping a second backend gives a URL that nothing answers, so the
        // view event fails to send and is kept in the obsalio_requests preferences.
        val down = stubs.ObsalioBackend.start(0)
        down.stop()
        System.setProperty("isg.obsalio_base_url", down.url())
        Obsalio.sendShowView("offline")
        val kept = app.getSharedPreferences("obsalio_requests", 0)
        awaitMain { kept.all.isNotEmpty() }
        // Pointing back at the live backend and running initializeDI again plays the next start:
        // the kept event (ea "offline") must be sent and the store emptied.
        System.setProperty("isg.obsalio_base_url", backend.url())
        NMMainModule.initializeDI(app)
        awaitMain { backend.events.any { it["ea"]?.asString == "offline" } }
        assertTrue(backend.events.any { it["ea"]?.asString == "offline" })
        awaitMain { kept.all.isEmpty() }
        assertTrue(kept.all.isEmpty())
    }

    @Test
    fun couponsRemoteConfigTrackingAndDeeplinks() {
        var fetched: List<NMCouponDetail>? = null
        // The backend's coupons must come back in this order as the codes ISGDF10 then ISGCOF.
        Obsalio.fetchCoupons(0, 2, object : NMFetchCouponsResultListener {
            override fun onSuccess(coupons: List<NMCouponDetail>?) { fetched = coupons }
            override fun onFailure(message: String?) {}
        })
        awaitMain { fetched != null }
        assertEquals(listOf("ISGDF10", "ISGCOF"), fetched!!.map { it.code })

        val configsSeen = ArrayList<HashMap<String, RemoteConfigEntry>?>()
        val callback = object : NMRemoteConfigCallback() {
            override fun onRemoteConfigFetched(configs: HashMap<String, RemoteConfigEntry>?) { configsSeen.add(configs) }
            override fun onRemoteConfigError(message: String) {}
        }
        // The config is fetched twice and each delivery is checked, so a repeated fetch must give
        // the same typed entries; max_favourites arrives as the number 20.0.
        Obsalio.fetchRemoteConfig(callback)
        awaitMain { configsSeen.size == 1 }
        Obsalio.fetchRemoteConfig(callback)
        awaitMain { configsSeen.size == 2 }
        for (seen in configsSeen) {
            assertEquals(RemoteConfigEntryType.STRING, seen!!["welcome_text"]!!.type)
            assertEquals(RemoteConfigEntryType.BOOLEAN, seen["show_radar"]!!.type)
            assertEquals(20.0, seen["max_favourites"]!!.value)
        }

        Obsalio.sendShowView("home")
        Obsalio.sendViewAction(ViewActionType.CLICK, "baggage")
        Obsalio.sendShowViewTest("main/home")
        Obsalio.sendViewActionTest(ViewActionType.SWIPE, "main/list")
        // "ed" carries the action type as a number: CLICK arrives as 0 and SWIPE as 2.
        assertEquals(0, backend.awaitEvent("n:va")!!["ed"].asInt)
        assertEquals("main/home", backend.awaitEvent("n:shvt")!!["eb"].asString)
        assertEquals(2, backend.awaitEvent("n:vat")!!["ed"].asInt)
        // The backend lives for the whole class, so earlier tests may have left other n:shv
        // events; the last one is this test's "home".
        assertEquals("home", backend.events.last { it["n"].asString == "n:shv" }["ea"].asString)

        var opened: Uri? = null
        var openedPush: ObsalioPushObject? = null
        Obsalio.setNMDeeplinkCallback(object : NMDeeplinkCallback {
            override fun onDeeplinkOpen(pushObject: ObsalioPushObject?, deeplink: Uri?) { opened = deeplink; openedPush = pushObject }
        })
        // An action with "at" 2 and a "dl" link must reach the deeplink callback with both the Uri
        // and the push object "d1".
        PushManager().handlePushObject(app, PushObjectParser.parse(pushData("""{"pid":"d1","pt":1,"act":{"at":2,"dl":"isg://baggage"}}"""))!!)
        assertEquals(Uri.parse("isg://baggage"), opened)
        assertEquals("d1", openedPush!!.pushId)
        // The callback is cleared so it does not carry into later tests.
        Obsalio.setNMDeeplinkCallback(null)
    }
}
