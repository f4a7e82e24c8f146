/*
 * Drives the flights screen of MainActivity under Robolectric against a Database started for each
 * test, whose URL reaches the app through the isg.database_url system property set in
 * startDatabase and cleared in stopDatabase. openFlights builds the activity, goes through the
 * home screen's page router and returns the FlightsFragment it shows. pages and codes read each
 * tab's list and its flight codes, and detailOf waits until the detail shell hosts its content
 * fragment. The tests cover the lists, the search filter, the tabs, the banner carousel, the menu
 * pages, the detail screen with its follow toggle, share and radar, and opening a detail from a
 * launch intent's flight node.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obsalio.BackendTest
import com.obsalio.awaitMain
import com.selradex.isg.MainActivity
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Database
import stubs.FlightHandlers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlightsTest : BackendTest() {
    /**
     * Created anew before each test and stopped after it, so no test sees another's data;
     * lateinit, so only code that runs after startDatabase may read it.
     */
    private lateinit var db: Database

    @Before
    fun startDatabase() {
        // Animations end at their first frame, else the airplane's endless one never lets idle() return.
        ValueAnimator.setDurationScale(0f)
        db = Database.start(Database.DATA, 0)
        // Set ahead of every test body, so each activity a test builds is created after this URL
        // exists.
        System.setProperty("isg.database_url", db.url())
    }

    @After
    fun stopDatabase() {
        // System properties are process-wide, so without this the URL of a stopped database would
        // outlive the test.
        System.clearProperty("isg.database_url")
        db.stop()
    }

    /**
     * The fragment now in R.id.container, or null; callers cast it, so a different screen fails
     * the test with a ClassCastException rather than passing silently.
     */
    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The start's home screen, then its flights icon. */
    private fun openFlights(): Pair<MainActivity, FlightsFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling after setup lets the activity's fragment transaction commit before the cast to
        // HomeFragment; the idle after openPage does the same for the transaction it starts.
        shadowOf(Looper.getMainLooper()).idle()
        (shown(activity) as HomeFragment).openPage("flights")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to shown(activity) as FlightsFragment
    }

    /**
     * One page per entry of FlightPagerAdapter.TYPES, in that order, matched by the ARG_TYPE
     * argument rather than by fragment order, so pages[i] always belongs to TYPES[i]; first throws
     * if a type has no page yet.
     */
    private fun pages(screen: FlightsFragment) = FlightPagerAdapter.TYPES.map { type ->
        screen.childFragmentManager.fragments.filterIsInstance<FlightListFragment>()
            .first { it.requireArguments().getString(FlightListFragment.ARG_TYPE) == type }
    }

    /**
     * The codes the page's adapter holds right now, that is after any search filter has been
     * applied.
     */
    private fun codes(page: FlightListFragment) = page.adapter.flights.map { it.code }

    private fun detailOf(activity: MainActivity): FlightDetailContentFragment {
        // The idle first commits the transaction the row click started; the shell's child fragment
        // arrives later, so it is awaited, and single() fails if more than one is hosted.
        shadowOf(Looper.getMainLooper()).idle()
        val shell = shown(activity) as FlightDetailFragment
        awaitMain("the detail") { shell.childFragmentManager.fragments.isNotEmpty() }
        return shell.childFragmentManager.fragments.single() as FlightDetailContentFragment
    }

    @Test
    fun flightsScreenListsFiltersShowsTheLastUpdateAndBanners() {
        val (activity, screen) = openFlights()
        val pages = pages(screen)
        // The lists fill only after loading, so every page is awaited before the assertions below
        // fix which flight falls in which tab.
        awaitMain("the lists") { pages.all { it.adapter.itemCount > 0 } }
        assertEquals(listOf("PC2012"), codes(pages[0]))
        assertEquals(listOf("AJ7031"), codes(pages[1]))
        assertEquals(listOf("QR240", "TK1980"), codes(pages[2]))
        assertEquals(listOf("PC1170"), codes(pages[3]))
        // The expected text is built with the app's own DateFormatter, so the check follows its
        // format and does not hard-code one.
        assertEquals("Last update: " + DateFormatter(1765872000L * 1000).format(), screen.binding.lastUpdateText.text.toString())

        // The filter applies at once, with no idle, and to every page: "tk19" matches TK1980
        // whatever the case, keeps it on page 2 and empties page 0.
        screen.binding.searchInput.setText("tk19")
        assertEquals(listOf("TK1980"), codes(pages[2]))
        assertEquals(emptyList<String>(), codes(pages[0]))
        // Clearing restores the full lists and also hides the clear button itself.
        screen.binding.clearButton.performClick()
        assertEquals(listOf("QR240", "TK1980"), codes(pages[2]))
        assertEquals(View.GONE, screen.binding.clearButton.visibility)

        // A click on the tab's view both moves the pager and moves the selected state from tab 0
        // to tab 3.
        screen.tabs[3].view.performClick()
        assertEquals(3, screen.binding.flightsPager.currentItem)
        assertTrue(screen.tabs[3].view.isSelected)
        assertFalse(screen.tabs[0].view.isSelected)

        // The stand-in's two mobile banners; the carousel moves on by itself and wraps.
        awaitMain("the banners") { screen.bannerAdapter != null }
        assertEquals(2, screen.bannerAdapter.itemCount)
        val seen = mutableSetOf<Int>()
        // The carousel is sampled six times, 5 s of looper time apart; seeing exactly {0, 1} shows
        // it advances on its own and wraps within its two items.
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            seen.add(screen.binding.bannerPager.currentItem)
        }
        assertEquals(setOf(0, 1), seen)

        // The menu's wayfinding page, then the contact page.
        shadowOf(activity).clickMenuItem(R.id.flights_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.navigation_url), (shown(activity) as WebFragment).url)
        // Popping returns to the flights screen, so the contact button is read from the fragment
        // shown again.
        activity.supportFragmentManager.popBackStackImmediate()
        (shown(activity) as FlightsFragment).binding.contactButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(activity) is AirportInfoFragment)
    }

    @Test
    fun withoutBannersTheCarouselIsHidden() {
        // The banner call is set to fail before the screen opens, so the carousel's first load
        // already meets the failure.
        backend.failNext("CMS", "getBanners", 500, "down", 1)
        val (_, screen) = openFlights()
        awaitMain("the failure") { screen.binding.bannerPager.visibility == View.GONE }
    }

    @Test
    fun aRowOpensTheDetailWithItsFieldsFavouriteWeatherRadarAndShare() {
        val (activity, screen) = openFlights()
        val page = pages(screen)[2]
        // Both of page 2's flights are awaited before the search narrows the page to TK1980.
        awaitMain("the list") { page.adapter.itemCount == 2 }
        screen.tabs[2].view.performClick()
        screen.binding.searchInput.setText("TK1980")
        // Half a second of looper time lets the list lay out its filtered rows, so the view holder
        // at position 0 is not null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val row = page.list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("TK1980", row.findViewById<TextView>(R.id.tv_item_flights_code).text.toString())
        assertEquals("London", row.findViewById<TextView>(R.id.tv_item_flights_airport).text.toString())
        assertEquals(DateFormatter(1765875600L * 1000).formatDate(), row.findViewById<TextView>(R.id.tv_item_flights_date).text.toString())
        row.performClick()

        var b = detailOf(activity).binding
        assertEquals("TK1980", b.flightCodeText.text.toString())
        assertEquals("London", b.routeText.text.toString())
        assertEquals("TURKISH AIRLINES - A321", b.airlineText.text.toString())
        assertEquals("BOARDING", b.statusText.text.toString())
        assertEquals("B12", b.gateText.text.toString())
        assertEquals("10-14", b.counterText.text.toString())
        assertEquals(View.VISIBLE, b.departureInfo.visibility)
        // The weather block becomes visible later than the flight fields, so it is awaited before
        // its text is read.
        awaitMain("the weather") { b.weatherLayout.visibility == View.VISIBLE }
        assertEquals("9 C° Rainy", b.weatherConditionText.text.toString())

        // My flights: on, kept on the backend and shown when the flight is opened again; then off.
        val tracked = FlightHandlers.tracked(backend, MainApplication.getRioManager().getOrCreateSessionId())
        b.favoriteToggle.performClick()
        awaitMain("the flight followed") { tracked.keys == setOf("TK1980") }
        // Going back and reopening the row shows the toggle checked again, so its state is loaded
        // for the new detail and not kept in the old view.
        activity.supportFragmentManager.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        page.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        b = detailOf(activity).binding
        assertTrue(b.favoriteToggle.isChecked)
        b.favoriteToggle.performClick()
        awaitMain("the flight unfollowed") { tracked.isEmpty() }

        // The share menu item must start an ACTION_SEND whose stream is a content URI.
        shadowOf(activity).clickMenuItem(R.id.flight_detail_share)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content", (share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.scheme)

        // The radar button is enabled only once the flight's location has arrived; the radar
        // screen then shows its unavailable text and an info text containing 31000.
        awaitMain("the radar's location") { b.radarButton.isEnabled }
        b.radarButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val radar = shown(activity) as FlightRadarFragment
        assertEquals(View.VISIBLE, radar.binding.radarUnavailableText.visibility)
        assertTrue(radar.binding.radarInfoText.text.contains("31000"))
    }

    @Test
    fun aPushFlightNodeOpensTheDetail() {
        // The flight node joins a list type and a flight code with ##; MainActivity must open the
        // detail straight from this launch intent, without the flights list.
        val intent = Intent(Intent.ACTION_MAIN).putExtra(FlightDetailFragment.ARG_FLIGHT_NODE, "arrivalInt##PC1170")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val b = detailOf(activity).binding
        assertEquals("PC1170", b.flightCodeText.text.toString())
        // An arrival: the carousel instead of the departure block; no location, no radar.
        assertEquals(View.GONE, b.departureInfo.visibility)
        assertEquals("5", b.carouselText.text.toString())
        assertEquals("Landed", b.estimatedTimeLabel.text.toString())
        assertFalse(b.radarButton.isEnabled)
        // Changing settings/radar in the database while the detail is open must hide the button,
        // so the detail follows that setting as it changes.
        db.set("settings/radar", false)
        awaitMain("the radar hidden") { b.radarButton.visibility == View.GONE }
    }
}
