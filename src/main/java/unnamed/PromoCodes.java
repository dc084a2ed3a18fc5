/*
 * Holds a fixed table that maps promo codes to durations in seconds. parseDate turns a dd.MM.yyyy
 * date into the seconds that remain from now until that date.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PromoCodes {
    public static final PromoCodes INSTANCE = new PromoCodes();
    /**
     * INSTANCE is declared first because two entries call INSTANCE.parseDate while this map is
     * initialised. Those two values are computed once, when the class loads, and are negative once
     * the date has passed.
     */
    public static final Map<String, Long> promos = MapOps.mapOf(PairOps.pair("FORTUNA1", 1209600L), PairOps.pair("JUPITER2", 2678400L), PairOps.pair("VESTA3", 5270400L), PairOps.pair("PLUTO4", 7948800L), PairOps.pair("ATLANT5", 15768000L), PairOps.pair("VICTORIA6", 31536000L), PairOps.pair("VICTORIA06", 31536000L), PairOps.pair("BCRPH", TimeUnit.DAYS.toSeconds(92)), PairOps.pair("BCRFOREVER621", INSTANCE.parseDate("01.01.2019")), PairOps.pair("BCRWELCOME2020", INSTANCE.parseDate("01.03.2020")), PairOps.pair("SNCOFACT18", TimeUnit.DAYS.toSeconds(365)));

    public final Map<String, Long> getPromos() {
        return promos;
    }

    // Seconds from now until the given date, or 0 if it cannot be parsed
    public final long parseDate(String date) {
        try {
            Date date2 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(date);
            Intrinsics.checkExpressionValueIsNotNull(date2, "docDate");
            // The date is parsed as midnight in the default time zone. The millisecond difference
            // is integer-divided by 1000, so a date 1.5 seconds ahead gives 1.
            return (date2.getTime() - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            Logger3.log("Local Promo", "unable to parse date", e);
            return 0L;
        }
    }
}
