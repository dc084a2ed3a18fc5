/*
 * Clock abstraction that supplies a zone and the current instant. Both factories return a
 * SystemClock that reads System.currentTimeMillis, with the default zone from Session or with UTC.
 * Two SystemClocks are equal when their zones are equal.
 */
package unnamed;

import java.io.Serializable;

public abstract class Clock2 {
    public abstract ZoneId getTicker();

    public abstract Instant getInstant();

    public static Clock2 systemClock() {
        return new SystemClock(Session.systemDefault());
    }

    public static Clock2 systemUtcClock() {
        return new SystemClock(ZoneOffset.UTC);
    }

    static final class SystemClock extends Clock2 implements Serializable {
        public static final long serialVersionUID = 6740630888130243051L;
        public final ZoneId ticker;

        public SystemClock(ZoneId ticker) {
            this.ticker = ticker;
        }

        @Override
        public ZoneId getTicker() {
            return this.ticker;
        }

        @Override
        public Instant getInstant() {
            // Precision is milliseconds, and the value follows the wall clock, so it moves if the
            // system time is changed.
            return Instant.ofEpochMilli(currentMillis());
        }

        public long currentMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = false;
            if (!(obj instanceof SystemClock)) {
                return false;
            }
            if (this.ticker.equals(((SystemClock) obj).ticker)) {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            // Built from the zone alone, matching equals; the added 1 makes it differ from the
            // zone's own hash.
            return this.ticker.hashCode() + 1;
        }

        @Override
        public String toString() {
            return "SystemClock[" + this.ticker + "]";
        }
    }
}
