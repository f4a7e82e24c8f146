/*
 * Checks how ACQRReader handles scanner results and errors. Scanned text reaches the rest of the
 * app as a TextEvent on the default EventBus, which Receiver collects. Each test that registers it
 * unregisters it in finally, so a failing assertion leaves no subscriber on the shared bus. The
 * tests expect three things: only the first of two fed codes is posted before the reader finishes,
 * a camera error raised off the main thread shows as a dialog with its message, and without camera
 * permission nothing is posted and the permission is requested.
 */
package com.selradex.isg.ui.carparking

import android.Manifest
import android.os.Looper
import com.budiyev.android.codescanner.CodeScannerView
import com.selradex.isg.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.TextEvent

@RunWith(RobolectricTestRunner::class)
class ACQRReaderTest {
    class Receiver {
        val texts = mutableListOf<String?>()
        @Subscribe
        fun onEvent(event: TextEvent) {
            texts.add(event.text)
        }
    }

    private fun startReader(): ACQRReader {
        // The permission is granted before the activity is built, so it is already in place when
        // setup runs the reader's start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(ACQRReader::class.java).setup().get()
    }

    @Test
    fun theFirstScannedCodeIsHandedBackOnceAndTheReaderCloses() {
        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        try {
            val reader = startReader()
            val camera = reader.findViewById<CodeScannerView>(R.id.scannerView)
            camera.feed("TICKET-1")
            camera.feed("TICKET-2")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("TICKET-1"), receiver.texts)
            assertTrue(reader.isFinishing)
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
    }

    @Test
    fun aCameraErrorShowsItsMessage() {
        val reader = startReader()
        val camera = reader.findViewById<CodeScannerView>(R.id.scannerView)!!
        // The scanner reports camera errors on its own thread.
        Thread { camera.feedError(RuntimeException("camera busy")) }.apply { start(); join() }
        // The error comes from another thread, so its dialog only appears after the main looper
        // runs what that thread handed over.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("camera busy", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun withoutCameraPermissionNothingIsScanned() {
        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        try {
            // No permission is granted here, unlike startReader, so the reader has to ask for it.
            val reader = Robolectric.buildActivity(ACQRReader::class.java).setup().get()
            reader.findViewById<CodeScannerView>(R.id.scannerView)!!.feed("TICKET-1")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(receiver.texts.isEmpty())
            assertEquals(listOf(Manifest.permission.CAMERA),
                shadowOf(reader).lastRequestedPermission.requestedPermissions.toList())
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
    }
}
