package com.obsalio

import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.ObsalioBackend

/** Starts the SDK's backend stand-in for a test class and points the SDK at it. */
abstract class ObsalioBackendTest {

    companion object {
        lateinit var backend: ObsalioBackend

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = ObsalioBackend.start(0)
            System.setProperty("isg.obsalio_base_url", backend.url())
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            backend.stop()
            System.clearProperty("isg.obsalio_base_url")
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A push's data as FCM delivers it, with its "_nm" JSON. */
    fun pushData(json: String) = android.os.Bundle().apply { putString(PushManager.KEY_PUSH_DATA, json) }
}
