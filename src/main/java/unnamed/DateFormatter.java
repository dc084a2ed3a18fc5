/*
 * Converts between Date and text in two stored patterns and in the device's display style. Each
 * call builds a new SimpleDateFormat, because that class keeps mutable parsing state. The string
 * helpers try the card-time pattern first, then the date-field pattern, and return text that fits
 * neither unchanged. Only is24HourFormat uses the held Context.
 */
package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the card database stores them and as the screens show them: a card's time
 * ("yyyy-MM-dd HH:mm:ss", the time column) and the dates that the date fields store, such as a
 * birthday ("yyyy-MM-dd'T'HH:mm:ss", the form that the CSV export cuts to the day).
 */
public final class DateFormatter {
    public static final String STORAGE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FIELD_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public final Context context;

    public DateFormatter(Context context) {
        this.context = context;
    }

    public static String format(Date date) {
        // Locale.US keeps the digits and separators the same whatever the device locale, so the
        // stored text parses back on any device.
        return new SimpleDateFormat(STORAGE_PATTERN, Locale.US).format(date);
    }

    /**
     * Null when the text is missing or not in the stored form.
     */
    public static Date parse(String text) {
        return parse(text, STORAGE_PATTERN);
    }

    /**
     * Only a ParseException is caught. SimpleDateFormat.parse(String) reads from the start and
     * need not use the whole text, so characters after a match are ignored.
     */
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatStorage(Date date) {
        return new SimpleDateFormat(DATE_FIELD_PATTERN, Locale.US).format(date);
    }

    /**
     * A date field's stored text as the screens show it; text not in that form stays as it is.
     */
    public static String parseStorage(String text) {
        Date date = parse(text, DATE_FIELD_PATTERN);
        return date == null ? text : formatDisplay(date);
    }

    /**
     * A stored date (a date field's or a card's time) as the screens show it; other text stays as
     * it is.
     */
    public static String format(String text) {
        Date date = parse(text);
        // An example: text in the card-time form parses here. Text with 'T' fails this parse and
        // goes on to parseStorage. Text that fits neither comes back as it is.
        return date == null ? parseStorage(text) : formatDisplay(date);
    }

    public static String formatDisplay(Date date) {
        // Medium style in the default locale and time zone, so the same Date can read differently
        // on different devices.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /**
     * The sync status shows a recent sync as a time of day, in the clock style that the device is
     * set to (the locale's when the user chose none).
     */
    public Boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * HH gives hours 00 to 23, while formatTime12's h gives 1 to 12 followed by the a marker. Pick
     * between them with is24HourFormat.
     */
    public static String formatTime24(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime12(long millis) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(millis));
    }

    public String convertToddMMyy(long millis) {
        // Uses the device locale, unlike the storage formats, so this text is for display only.
        return new SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The lenient read of a stored time: the stored form, or the one with 'T' between date and
     * time (as the sync sends it); null when the text is missing or neither.
     */
    public static Date parseOrNull(String text) {
        // Every 'T' is replaced with a space, which turns the date-field form into the storage
        // form before the ordinary parse runs.
        return text == null ? null : parse(text.replace('T', ' '));
    }
}
