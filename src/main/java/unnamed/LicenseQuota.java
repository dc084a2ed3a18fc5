/*
 * Tracks free card saves in a shared preferences store. useFreeCard first spends from a one-time
 * free-card count. Once that count is zero, it falls back to a weekly counter. The counter's
 * window starts at the Monday from getWeekStartDate, and it is reset once more than seven days
 * have passed since the stored start. Both comparators order values in reverse, later dates and
 * larger numbers first, and are handed to the store's reads.
 */
package unnamed;

import java.util.Comparator;
import java.util.GregorianCalendar;

public class LicenseQuota {
	/**
	 * Fetched once when the class is initialized, and shared by every method.
	 */
	public static PreferencesStore2 cache = ScopeManager.getScope("ROOT_SCOPE").getInstance(PreferencesStore2.class);
	private static final String LAST_WEEK_COUNTER_KEY = "com.mitavik.mobile.bcr.licensing.LAST_WEEK_COUNTER";
	private static final String LAST_WEEK_DATE_KEY = "com.mitavik.mobile.bcr.licensing.LAST_WEEK_DATE";
	private static final String FREE_CARDS_NUMBER_KEY = "com.mitavik.mobile.bcr.licensing.FREE_CARDS_NUMBER";
	private static final int NUMBER_FREE_CARDS = 10;

	public static int getFreeCardsNumber() {
		return cache.getIntWith(FREE_CARDS_NUMBER_KEY, NUMBER_FREE_CARDS, new IntegerDescendingComparator());
	}

	// Midnight of the Monday that starts the current week.
	public static GregorianCalendar getWeekStartDate() {
		GregorianCalendar now = new GregorianCalendar();
		int dayOfWeek = now.get(GregorianCalendar.DAY_OF_WEEK);
		// Rolls back to Monday: Sunday (1) goes back 6 days, Monday (2) goes back 0, and Wednesday
		// (4) goes back 2.
		now.roll(GregorianCalendar.DAY_OF_YEAR, -(dayOfWeek == GregorianCalendar.SUNDAY ? 6 : dayOfWeek - 2));
		// Rebuilding from year, month and day alone drops the time of day.
		return new GregorianCalendar(now.get(GregorianCalendar.YEAR),
		                             now.get(GregorianCalendar.MONTH),
		                             now.get(GregorianCalendar.DAY_OF_MONTH));
	}

	public static void useFreeCard() {
		int freeSaves = cache.getIntWith(FREE_CARDS_NUMBER_KEY, NUMBER_FREE_CARDS, new IntegerDescendingComparator());
		if (freeSaves > 0) {
			cache.putInt(FREE_CARDS_NUMBER_KEY, --freeSaves);
		} else {
			GregorianCalendar mostRecentDate = cache.getDate(LAST_WEEK_DATE_KEY, null, new CalendarComparator());
			if (mostRecentDate == null) {
				mostRecentDate = getWeekStartDate();
				cache.putDate(LAST_WEEK_DATE_KEY, mostRecentDate);
				cache.putInt(LAST_WEEK_COUNTER_KEY, 0);
			} else {
				// Elapsed days as a fraction. For example, a stored Monday midnight and a now of
				// the following Tuesday noon give 8.5, which resets the window.
				double daysBetween = daysBetween(new GregorianCalendar(), mostRecentDate);
				if (daysBetween > 7){
					mostRecentDate = getWeekStartDate();
					cache.putDate(LAST_WEEK_DATE_KEY, mostRecentDate);
					cache.putInt(LAST_WEEK_COUNTER_KEY, 0);
				}
			}

			int currentCount = cache.getIntWith(LAST_WEEK_COUNTER_KEY, 0, new IntegerDescendingComparator());
			if (currentCount > 0) {
				cache.putInt(LAST_WEEK_COUNTER_KEY, --currentCount);
			} else {
				// When no weekly save is left, this logs a warning instead of throwing, and
				// nothing is stored.
				Logger3.warning("LicenseAssistant", "", new IllegalStateException("processFreeSave failed. Save is not available."));
			}
		}
	}

	public static double daysBetween(GregorianCalendar date1, GregorianCalendar date2) {
		// Divides by 86,400,000 ms per day, so 36 hours apart gives 1.5. The result is negative
		// when date1 precedes date2.
		return ((date1.getTimeInMillis() - date2.getTimeInMillis()) / (1000 * 60 * 60 * 24D));
	}

	private static class CalendarComparator implements Comparator<GregorianCalendar> {
		@Override
		public int compare(GregorianCalendar lhs, GregorianCalendar rhs) {
			// Nulls sort before any date, and an earlier date compares as greater than a later
			// one.
			if (lhs == null && rhs == null) {
				return 0;
			}
			if (rhs == null) {
				return 1;
			}
			if (lhs == null) {
				return -1;
			}
			if (lhs.before(rhs)) {
				return 1;
			}
			if (rhs.before(lhs)) {
				return -1;
			}
			return 0;
		}
	}

	private static class IntegerDescendingComparator implements java.util.Comparator<Integer> {
		@Override
		public int compare(Integer lhs, Integer rhs) {
			if (lhs < rhs) {
				return 1;
			}
			if (lhs > rhs) {
				return -1;
			}
			return 0;
		}
	}
}
