package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in epoch milliseconds for the screens, in the device's time zone: format gives
 * the hour ("14:05"), formatDate the day ("16.12.2026").
 */
public final class DateFormatter {

    private final long millis;

    public DateFormatter(long millis) {
        this.millis = millis;
    }

    public String format() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public String formatDate() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(millis));
    }
}
