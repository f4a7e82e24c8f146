/*
 * Drives ACBaggage through two screens: BaggageFragment, where a tag is typed or scanned, and
 * BaggageDetailFragment, which lists the bags found. Answers come from the scripted backend of
 * BackendTest. The activity is built lazily, so a test's first call to screen or search starts it.
 * The same controller is kept so that the scanning test can stop and restart one activity around
 * ACQRReader. firstRow returns the six texts of the first list row, in layout order, for
 * comparison.
 */
package com.selradex.isg.ui.baggage

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.ui.carparking.ACQRReader
import unnamed.BaggageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Baggage tracking by a typed or a scanned bag tag, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BaggageTest : BackendTest() {

    private val controller: ActivityController<ACBaggage> by lazy { Robolectric.buildActivity(ACBaggage::class.java).setup() }
    private val baggage by lazy { controller.get() }

    private fun screen() = baggage.supportFragmentManager.findFragmentById(R.id.flContainer)

    /** The texts of the bag list's first row, top to bottom. */
    private fun firstRow(): List<String> {
        val list = baggage.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out by hand makes the RecyclerView create its view holders; without
        // it, findViewHolderForAdapterPosition may return null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        return listOf(R.id.tvName, R.id.tvFlightInfo, R.id.tvFlightDate, R.id.tvStatus, R.id.tvWeight, R.id.tvRoute)
            .map { row.findViewById<TextView>(it).text.toString() }
    }

    private fun search(tag: String) {
        // Typing is only possible once the query screen is in the container; the wait covers the
        // activity still being set up.
        awaitMain("the query screen") { screen() is BaggageFragment }
        baggage.findViewById<TextView>(R.id.ticketInput).text = tag
        baggage.findViewById<TextView>(R.id.searchButton).performClick()
    }

    @Test
    fun aTypedTagListsItsBags() {
        search("0235123456")
        awaitMain("the bag list") { screen() is BaggageDetailFragment }
        assertEquals(listOf("AYSE YILMAZ", "PC 1201", "16.12.2026", "Loaded on the aircraft", "18 KG", "SAW-ESB"), firstRow())
        // The first bag has a status picture, the second none; a row that showed the first shows the second without it.
        val list = baggage.findViewById<RecyclerView>(R.id.recyclerView)
        val row = list.findViewHolderForAdapterPosition(0) as BaggageAdapter.ViewHolder
        assertEquals(View.VISIBLE, row.statusImageView.visibility)
        (list.adapter as BaggageAdapter).onBindViewHolder(row, 1)
        assertEquals(View.GONE, row.statusImageView.visibility)
    }

    @Test
    fun anUnknownTagShowsTheBackendsMessage() {
        search("0000000000")
        awaitMain("the error dialog") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.contains("No bag found with tag 0000000000"))
        assertTrue(screen() is BaggageFragment)
    }

    @Test
    fun aScannedTagListsItsBagsInTheAppsLanguage() {
        awaitMain("the query screen") { screen() is BaggageFragment }
        // The language is switched before the scan so that the status text comes back in Turkish,
        // as the last assertion expects.
        MainApplication.language = MainApplication.Language.TURKISH
        baggage.findViewById<TextView>(R.id.qrButton).performClick()
        val intent = shadowOf(baggage).nextStartedActivity
        assertEquals(ACQRReader::class.java.name, intent.component!!.className)
        // The baggage activity is paused and stopped as it would be under the reader, then
        // restarted after the reader finishes, so the scanned tag is handled across that
        // lifecycle.
        controller.pause().stop()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val reader = Robolectric.buildActivity(ACQRReader::class.java, intent).setup().get()
        // feed hands a decoded code to the scanner view, and the idle runs its callbacks so the
        // reader can finish.
        reader.findViewById<CodeScannerView>(R.id.scannerView).feed("0235654321")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reader.isFinishing)
        controller.restart().resume()
        awaitMain("the bag list") { screen() is BaggageDetailFragment }
        assertEquals(listOf("JOHN SMITH", "TK 7760", "16.12.2026", "Bagaj bandında", "23 KG", "LHR-SAW"), firstRow())
    }
}
