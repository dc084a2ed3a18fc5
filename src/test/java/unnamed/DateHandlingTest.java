package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dates of the cloud account as UserRepository and TokenStorage handle them: server
 * texts read in the session's zone, written back in the same form, a balance kept for the seven-day
 * cache period.
 */
@RunWith(RobolectricTestRunner.class)
public class DateHandlingTest {
    static final String USER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";
    static final String BALANCE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    TimeZone saved;

    @Before
    public void zone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void accountDatesRoundTripAndBalanceIsCachedSevenDays() {
        DateTimeFormatter users = DateTimeFormatter.ofPattern(USER_PATTERN, Locale.getDefault()).withZone(Session.getZone());
        String created = "2024-03-31T02:30:00.1234567Z";
        LocalDateTime2 local = Instant.from(users.parse(created)).atZone(Session.getZone()).toLocalDateTime();
        // 02:30 does not exist in Berlin that night: the clocks went from 02:00 to 03:00.
        assertEquals("2024-03-31T03:30:00.123456700", local.toString());
        assertEquals("2024-03-31T03:30:00.1234567Z", users.format(local));
        String plain = "2024-02-29T23:59:59.0000001Z";
        assertEquals(plain, users.format(Instant.from(users.parse(plain)).atZone(Session.getZone()).toLocalDateTime()));

        DateFormat tokens = DateFormat.create(USER_PATTERN, Locale.getDefault()).setTimeZone(Session.getTimeZone());
        assertEquals(LocalDateTime2.from(users.parse(plain)), LocalDateTime2.parse(plain, tokens));
        assertEquals(LocalDateTime2.parse(plain, tokens), tokens.parse(plain).query(new DataFactory()));

        DateTimeFormatter balances = DateTimeFormatter.ofPattern(BALANCE_PATTERN, Locale.getDefault()).withZone(Session.getZone());
        LocalDateTime2 timestamp = LocalDateTime2.parse("2024-02-26T10:00:00Z", balances);
        assertEquals("2024-03-04T10:00:00Z", balances.format(timestamp.plus(Period.ofDays(7))));
        // TokenStorage keeps the balance, timestamp included, as Gson text.
        Gson gson = new Gson();
        assertEquals(timestamp, gson.fromJson(gson.toJson(timestamp), LocalDateTime2.class));

        try {
            LocalDateTime2.parse("2024-02-26T10:00:00Z", tokens);
            fail("the seven fraction digits are required");
        } catch (DateTimeParseException expected) {
        }
    }

    @Test
    public void periodAddsMonthsAsOneCountThenDays() {
        DateTimeFormatter balances = DateTimeFormatter.ofPattern(BALANCE_PATTERN, Locale.ROOT);
        LocalDateTime2 leapDay = LocalDateTime2.parse("2024-02-29T12:00:00Z", balances);
        // Thirteen months in one step; a year and then a month would give 2025-03-28.
        assertEquals("2025-03-29T12:00", leapDay.plus(Period.of(1, 1, 0)).toString());
        assertEquals("2025-02-28T12:00", leapDay.plus(Period.of(1, 0, 0)).toString());
        // Days come after months: two days after 2024-02-29, not a month after 2024-02-01.
        LocalDateTime2 endOfJanuary = LocalDateTime2.parse("2024-01-30T00:00:00Z", balances);
        assertEquals("2024-03-02T00:00", endOfJanuary.plus(Period.of(0, 1, 2)).toString());
        assertEquals(endOfJanuary, endOfJanuary.plus(Period.ZERO));
    }
}
