package com.obsalio

import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.Backend

/** Starts the app's backend stand-in for a test class and points the app at it. */
abstract class BackendTest {

    companion object {
        // The app reads the backend's URL as it starts, before @Before.
        lateinit var backend: Backend

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("isg.backend_url", backend.url())
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            backend.stop()
            System.clearProperty("isg.backend_url")
        }
    }
}

/** Runs the main looper until the condition holds (10 s at most): the stand-ins answer on their own threads. */
fun awaitMain(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(5)
    }
}
