/*
 * Tests the SDK's web popup activity, the JavaScript bridge its page talks to, and the
 * notification permission screen. openPopup stores a type 3 popup push whose action URL points at
 * the backend's /popup/1 through handlePushMessage, then builds ObsalioWebViewPopupActivity, which
 * takes that stored popup. bridge calls executeNativeByEvent on the interface registered with the
 * WebView, as the page's script would, so each bridge test checks the intent started, the callback
 * invoked or the event sent for one JSON message.
 */
package com.obsalio

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The web popup, its page's bridge, and the notification permission screen. */
@RunWith(RobolectricTestRunner::class)
class ObsalioScreensTest : ObsalioBackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Stores a popup push with the action and opens the web popup as ActionManager does. */
    private fun openPopup(extra: String = ""): ObsalioWebViewPopupActivity {
        val url = backend.url() + "/popup/1"
        // extra is spliced into the act object right after url, letting callers add fields such as
        // "tprms" and "ptl".
        PushManager().handlePushMessage(app, "s", pushData("""{"pid":"p1","piid":"i1","pt":3,"act":{"at":3,"url":"$url"$extra}}"""))
        return Robolectric.buildActivity(ObsalioWebViewPopupActivity::class.java).setup().get()
    }

    private fun webView(activity: ObsalioWebViewPopupActivity) = activity.findViewById<WebView>(R.id.obsalio_web_view)

    private fun bridge(activity: ObsalioWebViewPopupActivity, json: String) {
        val bridge = shadowOf(webView(activity)).getJavascriptInterface(ActionManager.JS_INTERFACE_NAME)
        // The interface's class is not referenced here, so its method is found by name and called
        // with the JSON string.
        bridge.javaClass.getMethod("executeNativeByEvent", String::class.java).invoke(bridge, json)
    }

    @Test
    fun popupShowsItsPageAndEachWayClosesIt() {
        val popup = openPopup()
        val web = webView(popup)
        assertEquals(backend.url() + "/popup/1", shadowOf(web).lastLoadedUrl)
        val cancel = popup.findViewById<View>(R.id.obsalio_web_view_toolbar_cancel)
        // The cancel button stays invisible until the page has finished loading.
        assertEquals(View.INVISIBLE, cancel.visibility)
        shadowOf(web).webViewClient.onPageCommitVisible(web, "u")
        shadowOf(web).webViewClient.onPageFinished(web, "u")
        assertEquals(View.VISIBLE, cancel.visibility)
        // The activity has taken the stored popup, so the state no longer holds one.
        assertNull(NMSDKModule.stateManager.popup)
        cancel.performClick()
        assertTrue(popup.isFinishing)

        val closedByEvent = openPopup()
        // Posting the CLOSE string on the SDK's event bus must finish the open popup.
        NMSDKModule.stateManager.obsalioEventBus.post("com.obsalio.web.content.CLOSE")
        assertTrue(closedByEvent.isFinishing)

        // With COC "true" in tprms, a tap on the container closes the popup.
        val closedByTap = openPopup(""","tprms":{"COC":"true"},"ptl":5""")
        closedByTap.findViewById<View>(R.id.obsalio_web_view_container).performClick()
        assertTrue(closedByTap.isFinishing)

        // With "ptl" 5 and no COC, the popup is still open after 4 seconds and finished after the
        // fifth.
        val closedByTimer = openPopup(""","tprms":{},"ptl":5""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(closedByTimer.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(closedByTimer.isFinishing)

        val closedByBack = openPopup()
        // The back press must finish the popup, and a n:ppd event for pid p1 must reach the
        // backend.
        closedByBack.onBackPressed()
        assertTrue(closedByBack.isFinishing)
        assertEquals("p1", backend.awaitEvent("n:ppd")!!["pid"].asString)
    }

    @Test
    fun pageBridgeOpensLinksClosesAndAsks() {
        val popup = openPopup()
        var appDeeplink: String? = null
        Obsalio.nmWebWidgetCallbacks = object : NMWebWidgetCallbacks {
            override fun onDeeplinkTriggered(deeplink: String) { appDeeplink = deeplink }
            override fun onOpenUrlTriggered(url: String) {}
        }
        // With app_manage true and callbacks set, the deeplink is handed to onDeeplinkTriggered.
        bridge(popup, """{"eventType":"open_deeplink","deeplink":"isg://dutyfree","app_manage":true}""")
        assertEquals("isg://dutyfree", appDeeplink)
        Obsalio.nmWebWidgetCallbacks = null

        // With the callbacks cleared, open_url starts an ACTION_VIEW intent for the URL.
        bridge(popup, """{"eventType":"open_url","url":"https://www.example.com/"}""")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/", opened.dataString)

        // An "allow" answer starts ObsalioActivityPermission and finishes the popup.
        bridge(popup, """{"eventType":"bg_location_prompt","actionType":"allow"}""")
        assertEquals(ObsalioActivityPermission::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(popup.isFinishing)

        // Without a provider component, force_update starts nothing.
        bridge(popup, """{"eventType":"force_update"}""")
        assertNull(shadowOf(app).nextStartedActivity)
        Obsalio.nmProviderComponent = object : NMProviderComponent() {
            override val marketUrl = "https://store.example/"
            override val senderId = "s"
            override fun getDeviceToken(senderId: String, callback: (String?, String?) -> Unit) {}
        }
        bridge(popup, """{"eventType":"force_update"}""")
        // The store link is built from the app's package name; the provider's marketUrl does not
        // appear in it.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        Obsalio.nmProviderComponent = null

        // A message without eventType sends a n:log event tagged webWidget.
        bridge(popup, """{"deeplink":"x"}""")
        val warning = backend.awaitEvent("n:log")!!
        assertEquals("webWidget", warning["tag"].asString)
    }

    @Test
    fun notificationPermissionAnswerIsReportedAndCounted() {
        val state = NMSDKModule.stateManager
        // A type-12 push asks for it on the active screen.
        Obsalio.enablePopupPresentation()
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // With popups enabled and an activity up, a type 12 push starts the permission screen.
        PushManager().handlePushMessage(app, "s", pushData("""{"pid":"q1","pt":12}"""))
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(ObsalioActivityPushNotificationPermission::class.java.name, ask.component!!.className)
        val screen = Robolectric.buildActivity(ObsalioActivityPushNotificationPermission::class.java, ask).setup().get()
        // A granted answer to request code 1 finishes the screen, raises the stored request count
        // to 1 and sends the push state.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        screen.onRequestPermissionsResult(1, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(screen.isFinishing)
        assertEquals(1, state.notificationPermissionRequestCount)
        awaitMain { backend.pushStates.isNotEmpty() }
        // "ids" is removed from a copy before comparing, so only enabled true and source 0 are
        // checked.
        assertEquals(JsonParser.parseString("""{"enabled":true,"source":0}"""), backend.pushStates[0].deepCopy().apply { remove("ids") })

        // Once the count is used up, the settings screen is opened instead.
        state.notificationPermissionRequestCount = 0
        // Started directly, with no push, so the screen acts on the zeroed count alone.
        val again = Robolectric.buildActivity(ObsalioActivityPushNotificationPermission::class.java).setup().get()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(again).nextStartedActivity.action)
    }
}
