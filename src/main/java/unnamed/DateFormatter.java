package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in epoch milliseconds for the screens, in the device's time zone.
 */
public final class DateFormatter {

    private final long millis;

    public DateFormatter(long millis) {
        this.millis = millis;
    }

    public String format() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
