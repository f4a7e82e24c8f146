/*
 * Exercises the RioServiceManager held by MainApplication against the BackendTest backend, whose
 * answers and failures each test can script. Every call reports through callbacks. The tests put
 * the answer or the error into a one-slot array and run the main looper until the slot is filled.
 * The tests cover parsing the home page, retrying status 570, error and null bodies reaching the
 * error callback, signing in with a token and signing out through clearSession, and a stable
 * session id.
 */
package com.selradex.isg.network

import android.os.Looper
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainApplication
import com.selradex.isg.response.ContentResponse
import com.selradex.rio.service.model.exception.NullBodyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserSession

/** The backend jobs through RioServiceManager as MainApplication starts it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RioServiceManagerTest : BackendTest() {

    private val rio get() = MainApplication.getRioManager()

    /** Runs the main looper until the callback has put something in the box. */
    private fun <T> await(box: Array<T?>): T {
        awaitMain("an answer") { box[0] != null }
        return box[0]!!
    }

    private fun homePage(): Any {
        val box = arrayOfNulls<Any>(1)
        // The success callback also asserts that it runs on the main looper. Both callbacks share
        // the slot, so callers tell success from failure by the value's type.
        rio.getHomePage({ box[0] = it; assertTrue(Looper.myLooper() == Looper.getMainLooper()) }, { box[0] = it })
        return await(box)
    }

    @Test
    fun callDeliversTheParsedAnswer() {
        val page = homePage() as ContentResponse
        assertEquals("Flights", page.homePageTopIcons!![0].title)
        assertEquals("freewifi", page.homePageBottomIcons!![2].action)
    }

    @Test
    fun answer570IsRetriedUpToTheLimit() {
        // With two failures the call still succeeds, and with four it gives up and hands over the
        // last error body. Together these bound the retry limit to two or three retries.
        backend.failNext("CMS", "getHomePage", 570, "busy", 2)
        assertTrue(homePage() is ContentResponse)

        backend.failNext("CMS", "getHomePage", 570, "busy", 4)
        val error = homePage() as Throwable
        assertEquals("{\"message\":\"busy\"}", error.message)
    }

    @Test
    fun errorAnswerReachesTheErrorCallbackWithItsBody() {
        val box = arrayOfNulls<Any>(1)
        rio.registerPushToken("") { ok, error -> box[0] = if (ok) "ok" else error }
        assertEquals("{\"message\":\"pushToken is missing\"}", (await(box) as Throwable).message)
    }

    @Test
    fun nullBodyReachesTheErrorCallback() {
        backend.on("CMS", "getBanners") { "null" }
        val box = arrayOfNulls<Any>(1)
        rio.getBanners({ box[0] = it }, { box[0] = it })
        assertTrue(await(box) is NullBodyException)
    }

    @Test
    fun signInWithTokenThenSignOut() {
        homePage()
        assertFalse(rio.isSignedIn)

        val box = arrayOfNulls<Any>(1)
        rio.signInWithToken(backend.customToken("u-42")) { ok, error -> box[0] = if (ok) "ok" else error }
        assertEquals("ok", await(box))
        assertTrue(rio.isSignedIn)
        assertEquals("u-42", UserSession.currentUser()!!.userId())

        MainApplication.getInstance().clearSession()
        assertFalse(rio.isSignedIn)
        assertNull(UserSession.currentUser())

        box[0] = null
        rio.signInWithToken("not-issued") { ok, error -> box[0] = if (ok) "ok" else error }
        assertEquals("{\"message\":\"Invalid token\"}", (await(box) as Throwable).message)
        assertFalse(rio.isSignedIn)
    }

    @Test
    fun sessionIdStaysAndPushTokenIsRegistered() {
        val id = rio.getOrCreateSessionId()
        assertNotNull(id)
        assertEquals(id, rio.getOrCreateSessionId())

        val box = arrayOfNulls<Any>(1)
        rio.registerPushToken("push-1") { ok, error -> box[0] = if (ok) "ok" else error }
        assertEquals("ok", await(box))
    }
}
