/*
 * Exercises ACNotification, opened from MainActivity's menu. The tests cover the list for a saved
 * session id, the empty view when none is saved, marking a row read by tapping it, and deleting it
 * by swiping. Rows are read from the laid-out RecyclerView as titles, prefixed with "*" while
 * their unread marker shows. Server-side changes are checked through NotificationHandlers.of for
 * the device's id.
 */
package com.selradex.isg.ui.notification

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainActivity
import com.selradex.isg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.NotificationHandlers
import unnamed.AdapterNotification
import unnamed.SessionPrefs
import unnamed.WebViewDialogFragment

/** The device's notifications, entered from the main menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest : BackendTest() {

    /** The session id that stubs/data/backend/notifications.json keeps two notifications for. */
    private val device = "8d3b6a52-4c1e-4f57-9a8e-2f6c1b7d9e10"

    /** Each test starts from the data file's notifications. */
    @Before
    fun freshNotifications() {
        backend.state.remove("notifications")
    }

    /**
     * The session id is saved after MainActivity is built and before the menu click, so
     * ACNotification sees it when it loads.
     */
    private fun open(sessionId: String?): ACNotification {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sessionId?.let { SessionPrefs.saveSessionId(it) }
        shadowOf(main).clickMenuItem(R.id.action_notifications)
        val screen = Robolectric.buildActivity(ACNotification::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waiting for a non-empty list makes this helper unusable for the empty case, which builds
        // its screen directly instead.
        awaitMain("the list") { screen.findViewById<View>(R.id.recyclerView).visibility == View.VISIBLE && rows(screen).isNotEmpty() }
        return screen
    }

    private fun list(screen: ACNotification) = screen.findViewById<RecyclerView>(R.id.recyclerView).apply {
        // Under Robolectric the RecyclerView creates no children until it is measured and laid
        // out; without this, childCount stays 0 and rows is empty.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    /** Each row's title, with "*" before it while it is unread. */
    private fun rows(screen: ACNotification): List<String> {
        val list = list(screen)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            (if (it.findViewById<View>(R.id.vUnread).visibility == View.VISIBLE) "*" else "") +
                it.findViewById<TextView>(R.id.tvTitle).text
        }
    }

    @Test
    fun listsThisDevicesNotifications() {
        // The first notification is unread and the second already read.
        assertEquals(listOf("*PC 1201 to Ankara boards at gate 204", "TK 7760 from London has landed"), rows(open(device)))
    }

    @Test
    fun withNoneTheEmptyViewShows() {
        // No session id is saved here, so the screen shows its empty view and hides the list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_notifications)
        val screen = Robolectric.buildActivity(ACNotification::class.java, shadowOf(main).nextStartedActivity).setup().get()
        awaitMain("the empty view") { screen.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun aTapMarksItReadAndOpensItsLink() {
        val screen = open(device)
        list(screen).getChildAt(0).performClick()
        // The read flag is checked on the server's copy, not on the row.
        awaitMain("the stand-in to mark it read") { NotificationHandlers.of(backend, device)[0].get("isRead").asBoolean }
        // Idling the main looper runs the pending fragment transaction, so the dialog can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("WebViewDialogFragment") as WebViewDialogFragment
        assertEquals("PC 1201 to Ankara boards at gate 204", dialog.requireView().findViewById<TextView>(R.id.tvWebTitle).text)
        assertEquals("https://www.airport.example/flights/PC1201",
            shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // After the reload the first row loses its "*".
        awaitMain("the reloaded list") { rows(screen)[0] == "PC 1201 to Ankara boards at gate 204" }
    }

    @Test
    fun aSwipeDeletesIt() {
        val screen = open(device)
        val list = list(screen)
        // The list's first item decoration is the ItemTouchHelper that handles swipes.
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        // The helper's callback is read through reflection, so a swipe can be fired without a
        // touch gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The adapter drops the row at once; the server's deletion is awaited only afterwards.
        assertEquals(listOf("n-102"), (list.adapter as AdapterNotification).getItems().map { it.id })
        awaitMain("the stand-in to delete it") { NotificationHandlers.of(backend, device).size == 1 }
        assertEquals("n-102", NotificationHandlers.of(backend, device)[0].get("id").asString)
    }
}
