/*
 * Keeps a request count in an AtomicLong that saturates at Long.MAX_VALUE. Both update loops treat
 * that value as unbounded and leave it unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtils {
	/**
	 * Returns the count seen before the add, and retries the compare-and-set if another thread
	 * changed the count in between. Example: a count of 5 plus 3 stores 8 and returns 5.
	 */
	public static long getAndAddCapped(AtomicLong requested, long n) {
		long r;
		do {
			r = requested.get();
			if (r == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
		} while (!requested.compareAndSet(r, addCapped(r, n)));
		return r;
	}

	public static long subtractCapped(AtomicLong requested, long n) {
		long current;
		long update;
		do {
			current = requested.get();
			if (current == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
			update = current - n;
			// Producing more than was requested is reported to RxPlugins, and the count is clamped
			// to 0 instead of going negative.
			if (update < 0L) {
				RxPlugins.onError(new IllegalStateException("More produced than requested: " + update));
				update = 0L;
			}
		} while (!requested.compareAndSet(current, update));
		return update;
	}

	public static long addCapped(long a, long b) {
		// When a and b are both non-negative, a negative sum can only come from overflow, so it is
		// capped at Long.MAX_VALUE.
		long u = a + b;
		if (u < 0) {
			return Long.MAX_VALUE;
		}
		return u;
	}
}
