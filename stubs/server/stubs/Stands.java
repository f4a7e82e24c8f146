// The stand-ins together: starts each on a free loopback port and points the app's settings at it
// (the backend, the realtime database, the push SDK's backend, the Wi-Fi hotspot).
package stubs;

import java.io.IOException;

/**
 * Starts the stand-ins (the backend only when asked) and sets the isg.* system properties that
 * MainApplication.getSetting reads, so an app created afterwards talks to them.
 */
public final class Stands {

    public final Backend backend;
    public final Database database;
    public final ObsalioBackend obsalio;
    public final Hotspot hotspot;

    private Stands(Backend backend, Database database, ObsalioBackend obsalio, Hotspot hotspot) {
        this.backend = backend;
        this.database = database;
        this.obsalio = obsalio;
        this.hotspot = hotspot;
    }

    public static Stands start(boolean withBackend) throws IOException {
        Backend backend = null;
        if (withBackend) {
            backend = Backend.start(0);
            System.setProperty("isg.backend_url", backend.url());
        } else {
            // Nothing listens there: every backend call fails as with no connection.
            System.setProperty("isg.backend_url", "http://127.0.0.1:9");
        }
        Database database = Database.start(Database.DATA, 0);
        System.setProperty("isg.database_url", database.url());
        ObsalioBackend obsalio = ObsalioBackend.start(0);
        System.setProperty("isg.obsalio_base_url", obsalio.url());
        Hotspot hotspot = new Hotspot(0, "127.");
        System.setProperty("isg.wifi_url", hotspot.url());
        System.setProperty("isg.wifi_spot_url", hotspot.url());
        return new Stands(backend, database, obsalio, hotspot);
    }

    public void stop() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        database.stop();
        obsalio.stop();
        hotspot.stop();
    }
}
