/*
 * Checks that the main menu's chat item starts ChatViewActivity and that its WebView is given
 * inline HTML with a fixed base URL, whose script builds a chat-widget element.
 */
package com.selradex.isg.ui.home

import android.webkit.WebView
import com.selradex.isg.MainActivity
import com.selradex.isg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatViewActivityTest {

    @Test
    fun chatFromTheMainMenuLoadsTheWidgetPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_chat)
        // Robolectric only records the started intent, so the test replays it into a freshly built
        // activity.
        val chat = Robolectric.buildActivity(ChatViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = shadowOf(chat.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertEquals("https://savvy.airport.example", page.baseUrl)
        assertTrue(page.data.contains("document.createElement(\"chat-widget\")"))
    }
}
