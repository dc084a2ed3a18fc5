/*
 * Formats instants as ISO-8601-style text with milliseconds and a numeric zone offset. now and
 * formatMillis both build a Date and delegate to format2.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class IsoDateFormatter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String now() {
        return format2(new Date());
    }

    public final String formatMillis(long millis) {
        return format2(new Date(millis));
    }

    public final String format2(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // A fresh SimpleDateFormat is built on each call, so no formatter instance is shared
        // between threads. The default time zone is used, and Z writes the offset without a colon,
        // as in +0100.
        String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
        return formatted;
    }
}
