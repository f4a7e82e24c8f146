/*
 * Tests that feed FCM tokens and messages to MyGcmListenerService, as Robolectric builds it, and
 * check the notifications, broadcasts, SDK state and backend events that follow. deliver wraps a
 * data map, with a "from" sender, into a RemoteMessage: maps with an "_nm" JSON are SDK pushes,
 * while the title, message and deeplink maps are the app's own. Several tests then trigger the
 * posted notification's intents and read the backend to see what the SDK reported.
 */
package com.obsalio

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.selradex.isg.MainActivity
import com.selradex.isg.R
import com.selradex.isg.gcm.MyGcmListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.WebViewDialogFragment

/** Tokens and pushes as FCM hands them to MyGcmListenerService. */
@RunWith(RobolectricTestRunner::class)
class ObsalioPushTest : ObsalioBackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Each read builds a new service, so every deliver or onNewToken call goes to a fresh instance
     * and nothing is kept in the service between calls.
     */
    private val service get() = Robolectric.setupService(MyGcmListenerService::class.java)

    private fun deliver(data: Map<String, String>) {
        val bundle = Bundle().apply { putString("from", "sender-1"); data.forEach { (k, v) -> putString(k, v) } }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun newTokenIsStoredAndSentOnceAndBroadcast() {
        // The same token twice must be stored, be uploaded once and still be broadcast as REGISTER
        // both times.
        service.onNewToken("token-1")
        service.onNewToken("token-1")
        assertEquals("token-1", NMSDKModule.stateManager.pushToken)
        awaitMain { backend.tokens.isNotEmpty() }
        // awaitMain stops at the first upload; the pause gives a duplicate upload time to arrive
        // before the count is checked.
        Thread.sleep(300)
        assertEquals(1, backend.tokens.count { it == "token-1" })
        val register = shadowOf(app).broadcastIntents.filter { it.action == "com.obsalio.push.intent.REGISTER" }
        assertEquals(2, register.size)
        assertEquals("token-1", register[0].getStringExtra(PushManager.KEY_TOKEN))
    }

    @Test
    fun otherPushWithTitleAndMessageIsShownAndOpensMainActivityWithItsLink() {
        // Two complete pushes with different links, then one without a message, which must not be
        // shown: two notifications in all, on channel "1".
        deliver(mapOf("title" to "Gate change", "message" to "TK1 now boards at B4", "deeplink" to "https://www.airport.example/flights/TK1"))
        deliver(mapOf("title" to "Baggage", "message" to "Belt 3", "deeplink" to "https://www.airport.example/baggage"))
        deliver(mapOf("title" to "No message"))
        val shown = notifications.allNotifications
        assertEquals(2, shown.size)
        assertEquals("1", shown[0].channelId)
        // The first push's intent must keep its own link, not the one from the push delivered
        // after it.
        val intent = shadowOf(shown.first { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change" }.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Starting MainActivity with that intent must show WebViewDialogFragment under that tag
        // with the Gate change link loaded.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dialog = main.supportFragmentManager.findFragmentByTag("WebViewDialogFragment") as WebViewDialogFragment
        assertEquals("https://www.airport.example/flights/TK1",
            shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun sdkNotificationPushIsShownAndItsOpenDismissButtonAndCarouselReachTheBackend() {
        // An SDK push with one "Details" button (id b1); its "cx" becomes the notification text
        // and receiving it sends n:pr.
        deliver(mapOf("_nm" to """{"pid":"n1","piid":"i1","pt":1,"dr":true,"act":{"at":0},
            "ia":[{"id":"b1","t":"Details","act":{"at":0}}],
            "ps":{"s":0,"ct":"Welcome","cx":"Your flight is on time"}}"""))
        val shown = notifications.allNotifications.single()
        assertEquals(NMNotificationHelper.CHANNEL_ID, shown.channelId)
        assertEquals("Your flight is on time", shown.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(backend.awaitEvent("n:pr"))

        // The tap and the dismissal, through the notification's own intents.
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // The content intent must send n:po and the delete intent n:pd, both for pid n1.
        shown.contentIntent.send()
        shown.deleteIntent.send()
        awaitMain { backend.events.any { it["n"].asString == "n:pd" } }
        assertEquals("n1", backend.awaitEvent("n:po")!!["pid"].asString)
        assertEquals("n1", backend.awaitEvent("n:pd")!!["pid"].asString)
        // actions[0] is the b1 button, whose press reports n:po carrying bid b1.
        shown.actions[0].actionIntent.send()
        awaitMain { backend.events.any { it["bid"]?.asString == "b1" } }
        assertTrue(backend.events.any { it["n"].asString == "n:po" && it["bid"]?.asString == "b1" })

        // This push has "s" 3 and a "co" list; it gets its own wait because it can be posted
        // later, and tapping it must report the first item k1 as bid.
        deliver(mapOf("_nm" to """{"pid":"n2","pt":1,"ps":{"s":3,"cx":"Shops","co":[{"id":"k1","act":{"at":0}}]}}"""))
        val carousel = { notifications.allNotifications.find { it.extras.getString(Notification.EXTRA_TEXT) == "Shops" } }
        awaitMain { carousel() != null }
        carousel()!!.contentIntent.send()
        awaitMain { backend.events.any { it["bid"]?.asString == "k1" } }
        assertTrue(backend.events.any { it["n"].asString == "n:po" && it["bid"]?.asString == "k1" })
    }

    @Test
    fun aPushsLargeIconIsShownOnItsNotification() {
        // A real 8 by 8 PNG is written to the cache so the path in "lip" can be loaded as the
        // notification's large icon.
        val icon = java.io.File(app.cacheDir, "icon.png")
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        deliver(mapOf("_nm" to """{"pid":"n3","pt":1,"ps":{"s":0,"ct":"Gate","cx":"B4","lip":"${icon.absolutePath}"}}"""))
        awaitMain { notifications.allNotifications.isNotEmpty() }
        assertNotNull(notifications.allNotifications.single().getLargeIcon())
    }

    @Test
    fun pushOpenedBeforeTheAppStartsIsShownWithItsButtonsOnTheFirstScreen() {
        // This push has two buttons; tapping it while the SDK has not started must keep it until
        // the first activity, which shows it as an AlertDialog.
        deliver(mapOf("_nm" to """{"pid":"t2","pt":2,"act":{"at":1},"ps":{"ct":"Boarding","cx":"Gate B4"},
            "ia":[{"id":"y","t":"Go","act":{"at":0}},{"id":"n","t":"Later","act":{"at":0}}]}"""))
        notifications.allNotifications.single().contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(NMSDKModule.stateManager.isSDKStarted)
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The second button, "Later", becomes the negative button; the positive one is "Go" (id
        // y), whose click must report n:po for pid t2.
        assertEquals("Later", dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { backend.events.any { it["bid"]?.asString == "y" } }
        assertTrue(backend.events.any { it["n"].asString == "n:po" && it["pid"].asString == "t2" })
    }

    @Test
    fun eachPushTypeDoesWhatItSays() {
        val state = NMSDKModule.stateManager
        // Silent: only the RECEIVE broadcast.
        deliver(mapOf("_nm" to """{"pid":"s1","pt":6}"""))
        // The silent push must post no notification, and its RECEIVE broadcast must be the latest
        // one sent.
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals("com.obsalio.push.intent.RECEIVE", shadowOf(app).broadcastIntents.last().action)
        // Config: a newer version fetches the app config.
        deliver(mapOf("_nm" to """{"pid":"c1","pt":8,"acv":2}"""))
        awaitMain { state.appConfigVersion == 2 }
        assertEquals(2, state.appConfigVersion)
        // Force update: its popup is queued, then other popups are dropped.
        deliver(mapOf("_nm" to """{"pid":"f1","pt":13,"act":{"at":3}}"""))
        // The force update popup is queued with dismissCancel set, and the type 3 popup delivered
        // after it must not replace it.
        assertTrue(state.popup.action["dismissCancel"].asBoolean)
        deliver(mapOf("_nm" to """{"pid":"p2","pt":3,"act":{"at":3}}"""))
        assertEquals("f1", state.popup.id)
        // Show once: the same push twice is handled once.
        deliver(mapOf("_nm" to """{"pid":"o1","pt":1,"so":true,"ps":{"cx":"once"}}"""))
        deliver(mapOf("_nm" to """{"pid":"o1","pt":1,"so":true,"ps":{"cx":"once"}}"""))
        // The count covers the whole test: none of the earlier pushes may have posted a
        // notification either, and the second o1 is dropped.
        assertEquals(1, notifications.allNotifications.size)
        // In-app message: kept until a screen can show it.
        deliver(mapOf("_nm" to """{"pid":"m1","pt":10,"iama":{"t":"Hi","x":"Welcome"}}"""))
        // The in-app message is stored but not shown until popups are enabled and an activity is
        // up.
        assertNotNull(state.inAppMessage)
        assertFalse(NMSDKModule.inAppMessageManager.isPresenting())
        Obsalio.enablePopupPresentation()
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        assertTrue(NMSDKModule.inAppMessageManager.isPresenting())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun fcmProviderIsNotRegisteredWithoutPlayServicesAndARegisteredProviderRegistersPush() {
        // Under Robolectric there are no Play services, so no provider is registered to begin
        // with.
        assertNull(Obsalio.nmProviderComponent)
        val provider = object : NMProviderComponent() {
            override val marketUrl = "https://store.example/"
            override val senderId = "sender-9"
            // getDeviceToken answers at once, so registration finishes within the call and
            // onSuccess has run when the next assertion checks.
            override fun getDeviceToken(senderId: String, callback: (String?, String?) -> Unit) = callback("token-9", null)
        }
        var outcome = ""
        Obsalio.registerProviderComponent(provider, object : com.obsalio.callbacks.NMProviderRegistrationCallback {
            override fun onSuccess() { outcome = "success" }
            override fun onSuccessBySwitch() { outcome = "switch" }
            override fun onFailure(message: String?) { outcome = "failure" }
        })
        assertEquals("success", outcome)
        assertEquals("sender-9", NMSDKModule.stateManager.pushSenderId)
        awaitMain { backend.tokens.contains("token-9") }
        assertTrue(backend.tokens.contains("token-9"))
        // Reset so other tests again start with no provider.
        Obsalio.nmProviderComponent = null
    }
}
