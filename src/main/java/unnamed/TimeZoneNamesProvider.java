/*
 * Keeps one process-wide provider of display names for temporal field values in an atomic
 * reference. getInstance returns the value fixed when the holder class first loads on that call:
 * whatever provider was set by then, or a JavaTimeZoneNamesProvider otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TimeZoneNamesProvider {

    public static final AtomicReference<TimeZoneNamesProvider> PROVIDER = new AtomicReference<>();

    public abstract String getDisplayName(TemporalField field, long value, TextStyle style, Locale locale);

    public abstract Iterator<Map.Entry<String, Long>> getDisplayNames(TemporalField field, TextStyle style, Locale locale);

    public static AtomicReference getProvider() {
        return PROVIDER;
    }

    public static TimeZoneNamesProvider getInstance() {
        return TimeZoneNamesProvider.ProviderHolder.INSTANCE;
    }

    // Installs the default provider on first use unless another one was set already
    static class ProviderHolder {
        public static final TimeZoneNamesProvider INSTANCE  = initProvider();

        public static TimeZoneNamesProvider initProvider() {
            // The reference is read again after the swap attempt, so the result is the stored
            // provider even when compareAndSet failed; later changes to PROVIDER do not reach
            // INSTANCE.
            TimeZoneNamesProvider.getProvider().compareAndSet(null, new JavaTimeZoneNamesProvider());

                return (TimeZoneNamesProvider) TimeZoneNamesProvider.getProvider().get();

        }
    }
}
