/*
 * Runs SplashActivity against the stubs' backend and database, which are started once for the
 * whole class and stopped after it. In the good path, the home content lands in ContentStore and
 * MainActivity is started with the incoming link extra. The splash then finishes, no dialog shows,
 * and /sawTs, /flights and /settings end up listened to. In the other path the home page call
 * fails once with status 500, so a dialog shows instead, and its positive button finishes the
 * splash. ContentStore is cleared after each test so that loaded content does not carry into the
 * next one.
 */
package com.selradex.isg.app

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.obsalio.awaitMain
import com.selradex.isg.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Stands
import unnamed.ContentStore

/** The start: the splash screen loads the home content from the backend, then opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        lateinit var stands: Stands

        @JvmStatic @BeforeClass
        fun startStands() {
            stands = Stands.start(true)
        }

        @JvmStatic @AfterClass
        fun stopStands() {
            stands.stop()
        }
    }

    @After
    fun forget() {
        ContentStore.setContent(null)
    }

    @Test
    fun contentLoadedOpensMainActivityWithTheExtras() {
        val intent = android.content.Intent().putExtra("link", "https://example.org/x")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

        // peek leaves the intent queued, so the next line can take it.
        awaitMain("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("https://example.org/x", next.getStringExtra("link"))
        assertTrue(splash.isFinishing)
        assertTrue(ContentStore.getContent()!!.homePageTopIcons!!.isNotEmpty())
        assertNull(ShadowDialog.getLatestDialog())
        awaitMain("the kept-synced paths") { stands.database.listens().containsAll(listOf("/sawTs", "/flights", "/settings")) }
    }

    @Test
    fun noContentShowsCheckInternetAndOkCloses() {
        stands.backend.failNext("CMS", "getHomePage", 500, "down", 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        awaitMain("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNull(shadowOf(splash).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the click queued on the main thread before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }
}
