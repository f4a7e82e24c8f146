/*
 * Checks that a BaseFragment subclass, which adds a Firebase value listener after
 * super.onViewCreated, gets the database's first value and its later changes, and stops listening
 * once it is popped from the back stack. Before each test a database server from the stubs is
 * started and its URL is handed to the app through a system property. Both are undone after the
 * test. SawTsScreen appends every delivered value to values, so the final list holds exactly what
 * arrived while its view lived.
 */
package com.selradex.isg

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.firebase.client.DataSnapshot
import com.firebase.client.FirebaseError
import com.firebase.client.ValueEventListener
import com.obsalio.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.Database
import unnamed.BaseFragment

/** A screen that shows sawTs, listening as FlightsFragment does (after super.onViewCreated). */
class SawTsScreen : BaseFragment() {
    val values = mutableListOf<Long?>()
    private var text: TextView? = null

    override fun getContentView(): View = text!!

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?): View? {
        text = TextView(requireContext())
        // text is created before super.onCreateView so that getContentView, which throws on null,
        // has a view if the base class asks for it during that call.
        return super.onCreateView(inflater, container, state)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        addValueListener(getFirebase().child("sawTs"), object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                values.add(snapshot.getValue(Long::class.java))
            }

            override fun onCancelled(error: FirebaseError) {}
        })
    }
}

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: Database

    @Before
    fun startDatabase() {
        db = Database.start(Database.DATA, 0)
        // The property is set before any activity is built in the test, so the app connects to
        // this server.
        System.setProperty("isg.database_url", db.url())
    }

    @After
    fun stopDatabase() {
        System.clearProperty("isg.database_url")
        db.stop()
    }

    @Test
    fun screenGetsTheValueAndItsChangesWhileItsViewLives() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = SawTsScreen()
        activity.openFragment(screen)
        awaitMain("the served value") { screen.values == listOf(1765872000L) }

        db.set("sawTs", 1765872100L)
        awaitMain("the new value") { screen.values.last() == 1765872100L }

        activity.supportFragmentManager.popBackStackImmediate()
        awaitMain("the unlisten") { "/sawTs" !in db.listens() }
        // The write goes through the app's own client after the unlisten, to show that writes
        // still reach the server while the popped screen records nothing more.
        MainApplication.getFirebase().child("sawTs").setValue(1765872200L)
        awaitMain("the write kept") { db.get("sawTs") == 1765872200 }
        assertEquals(listOf(1765872000L, 1765872100L), screen.values)
    }
}
