/*
 * settings reserves a free local port once for the class and points both Wi-Fi URL properties at
 * it, so each Hotspot the Wi-Fi tests open listens where the app connects. start stores a fixed
 * content of three icons before building the activity, shown idles the main looper before reading
 * R.id.container, and texts flattens a view tree's text for matching icons and dialogs. The tests
 * then click icons or call openPage with route names and check the fragment shown, the URL its
 * WebView loaded or the intent started.
 */
package unnamed;

import static com.obsalio.BackendTestKt.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obsalio.BackendTest;
import com.selradex.isg.MainActivity;
import com.selradex.isg.R;
import com.selradex.isg.app.SplashActivity;
import com.selradex.isg.response.ContentResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import stubs.Backend;
import stubs.Database;
import stubs.Hotspot;

/**
 * The home screen as MainActivity shows it: icons from the stored content, the page router, the
 * car park status row and the free Wi-Fi login, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends BackendTest {

    static int hotspotPort;

    @BeforeClass
    public static void settings() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed at once, so that a
        // Hotspot can bind the same port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            hotspotPort = socket.getLocalPort();
        }
        System.setProperty("isg.wifi_url", "http://127.0.0.1:" + hotspotPort + "/");
        System.setProperty("isg.wifi_spot_url", "http://127.0.0.1:" + hotspotPort + "/");
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("isg.wifi_url");
        System.clearProperty("isg.wifi_spot_url");
    }

    static MainActivity start() {
        // The content is stored before the activity is built, so the home screen draws these
        // icons: two on top and one at the bottom.
        ContentStore.setContent(new Gson().fromJson("{\"homePageTopIcons\":["
            + "{\"title\":\"Shops\",\"action\":\"https://shops.example/\"},"
            + "{\"title\":\"Check-in\",\"action\":\"onlinecheckin\"}],"
            + "\"homePageBottomIcons\":[{\"title\":\"Info\",\"action\":\"airportinfo\"}]}",
            ContentResponse.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Idling before the read commits the transaction from the last openPage or click; every
        // caller relies on that instead of idling itself.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String texts(View view) {
        // Depth-first, each TextView's text followed by "|": an item whose only text view reads
        // "Airport Guide" gives "Airport Guide|". A plain ViewGroup adds nothing of its own, only
        // its children's texts.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void iconsFromTheContentOpenTheBrowserOrTheirPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen runs first, and the intent it starts is then used to build
        // MainActivity, as a real launch would.
        awaitMain("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView top = activity.findViewById(R.id.top_icons);
        RecyclerView bottom = activity.findViewById(R.id.bottom_icons);
        // This test does not call start(), so the top row has five icons here; the fifth reads
        // "Airport Guide" and opens its URL in a browser.
        assertEquals(5, top.getChildCount());
        assertEquals("Airport Guide|", texts(top.getChildAt(4)));

        top.getChildAt(4).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://airport.example/en/guide", browser.getDataString());

        bottom.getChildAt(0).performClick();
        assertEquals("https://airport-outlet.example/en/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Top icon 2 stays in the app: it shows OnlineCheckinFragment instead of starting an
        // activity.
        top.getChildAt(2).performClick();
        assertTrue(shown(activity) instanceof OnlineCheckinFragment);
    }

    @Test
    public void routerOpensEachPage() {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) shown(activity);
        String[] urls = activity.getResources().getStringArray(R.array.explore_isg_urls);
        // Each row holds a route name, the fragment class expected and the URL its WebView must
        // have loaded, or null where no URL is checked; the route name is the assertion message,
        // so a failure names the route.
        String[][] pages = {
            {"onlinecheckin", "OnlineCheckinFragment", activity.getString(R.string.online_checkin_url)},
            {"carpark", "WebFragment", urls[2]},
            {"airportinfo", "AirportInfoFragment", null},
            {"flightdestination", "FlightDestinationFragment", null},
            {"lostbaggage", "WebFragment", urls[6]},
            {"wayfinding", "WebFragment", activity.getString(R.string.navigation_url)},
            {"flights", "FlightsFragment", null},
        };
        for (String[] page : pages) {
            home.openPage(page[0]);
            Fragment fragment = shown(activity);
            assertEquals(page[0], page[1], fragment.getClass().getSimpleName());
            if (page[2] != null) {
                WebView web = fragment.requireView().findViewById(R.id.web_page);
                assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
            }
        }
        // lostbaggage is opened again to check that the toolbar title comes from the titles array
        // at index 6, the same index as its URL.
        home.openPage("lostbaggage");
        assertEquals(activity.getResources().getStringArray(R.array.explore_isg_titles)[6],
            ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

        // Routes that leave the app: each starts an activity whose data string is the URL given.
        String[][] browsed = {
            {"fasttrack", activity.getString(R.string.premium_services_url)},
            {"dutyfree", "https://airport-outlet.example/en/"},
            {"shopandsaw", "https://www.retail.example"},
            {"covidtest", activity.getString(R.string.coronavirus_url)},
            {"restroom", activity.getString(R.string.resting_room_url)},
        };
        for (String[] page : browsed) {
            home.openPage(page[0]);
            assertEquals(page[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // These two routes start app activities, checked by class name rather than by URL.
        home.openPage("baggageinquiry");
        assertEquals("com.selradex.isg.ui.baggage.ACBaggage",
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.openPage("carparkpurchase");
        assertEquals("com.selradex.isg.ui.carparking.ACParkPayment",
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carParkStatusRowShowsTheStatusInItsColourAndHidesWithTheBackendDown() throws Exception {
        // The controller is kept so the same activity can be paused and resumed after the backend
        // stops.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View row = activity.findViewById(R.id.ll_status);
        awaitMain("the status row", () -> row.getVisibility() == View.VISIBLE);
        assertEquals("BUSY", ((TextView) activity.findViewById(R.id.car_park_status_text)).getText().toString());
        assertEquals(R.drawable.circle_orange,
            shadowOf(activity.findViewById(R.id.car_park_circle).getBackground()).getCreatedFromResId());

        int port = Integer.parseInt(backend.url().replaceAll(".*:", ""));
        backend.stop();
        try {
            // The row hiding after pause and resume shows that the status is fetched again on
            // resume, and that a failed fetch hides it.
            controller.pause().resume();
            awaitMain("the row hidden", () -> row.getVisibility() == View.GONE);
        } finally {
            // Restarted in finally, so the shared backend field again points at a running backend
            // even when the wait fails.
            backend = Backend.start(port);
        }
    }

    @Test
    public void freeWifiLogsInThroughTheHotspot() throws Exception {
        // The two Wi-Fi tests differ only in this second argument, "127." here and "10." in the
        // refusing case, and only this one expects a session for 127.0.0.1.
        Hotspot hotspot = new Hotspot(hotspotPort, "127.");
        try {
            HomeFragment home = (HomeFragment) shown(start());
            home.openPage("freewifi");
            awaitMain("the session", () -> hotspot.sessions.containsKey("127.0.0.1"));
            // The dialog's whole view tree is searched, so the message is found whichever view in
            // it shows the text.
            awaitMain("the success message", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.wifi_connect_success_desc)));
        } finally {
            // Stopped in finally, so the port is free for the other Wi-Fi test even when an
            // assertion fails.
            hotspot.stop();
        }
    }

    @Test
    public void freeWifiShowsTheErrorWhenTheHotspotRefuses() throws Exception {
        Hotspot hotspot = new Hotspot(hotspotPort, "10.");
        try {
            HomeFragment home = (HomeFragment) shown(start());
            home.openPage("freewifi");
            // The null check keeps the wait going while no dialog has been shown yet.
            awaitMain("the error message", () -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && texts(dialog.getWindow().getDecorView())
                    .contains(home.getString(R.string.wifi_connect_error_desc));
            });
            // A refused login leaves the hotspot with no session at all.
            assertTrue(hotspot.sessions.isEmpty());
        } finally {
            hotspot.stop();
        }
    }

    @Test
    public void destinationsFromTheDatabaseAreSearchedAndOpenTheirPage() throws Exception {
        // This test starts its own database and sets the property before start() builds the
        // activity, since the class starts none.
        Database db = Database.start(Database.DATA, 0);
        System.setProperty("isg.database_url", db.url());
        try {
            MainActivity activity = start();
            ((HomeFragment) shown(activity)).openPage("flightdestination");
            ListView list = shown(activity).requireView().findViewById(R.id.destination_list);
            awaitMain("the destinations", () -> list.getCount() == 3);
            assertEquals("Munich, Germany · NEW", list.getItemAtPosition(1));
            ((EditText) activity.findViewById(R.id.destination_search)).setText("qat");
            assertEquals(1, list.getCount());
            // No row view is passed; position 0 is the filtered list's only row.
            list.performItemClick(null, 0, 0);
            WebView web = shown(activity).requireView().findViewById(R.id.web_page);
            assertEquals("https://airport.example/en/destinations/doha", shadowOf(web).getLastLoadedUrl());
        } finally {
            System.clearProperty("isg.database_url");
            db.stop();
        }
    }

    @Test
    public void airportInfoOpensItsPages() {
        MainActivity activity = start();
        ((HomeFragment) shown(activity)).openPage("airportinfo");
        // Called only for its idle, so the airport info screen is in place before its views are
        // looked up.
        shown(activity);
        activity.findViewById(R.id.iv_about_us_facebook).performClick();
        assertEquals(activity.getString(R.string.facebook_url),
            shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ly_cookie_policy).performClick();
        WebView web = shown(activity).requireView().findViewById(R.id.web_page);
        assertEquals(activity.getString(R.string.cookie_policy_url), shadowOf(web).getLastLoadedUrl());
    }
}
