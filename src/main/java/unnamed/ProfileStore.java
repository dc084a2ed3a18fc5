/*
 * Declares what an implementation provides: a count, a duration, a list of flag options and a
 * callback to run. Duration pairs a length with its TimeUnit and compares by value. Two durations
 * are equal only when both time and unit match, so 60 seconds and 1 minute differ.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface ProfileStore {

    interface Callback {
        void run();
    }

    public static final class Duration {

        public final long time;

        public final TimeUnit unit;

        public Duration(long time, TimeUnit unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            this.time = time;
            this.unit = unit;
        }

        public final long getTime() {
            return this.time;
        }

        public final TimeUnit getUnit() {
            return this.unit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Duration) && this.time == ((Duration) obj).time && Intrinsics.areEqual((Object) this.unit, (Object) ((Duration) obj).unit);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            long j = this.time;
            TimeUnit timeUnit = this.unit;
            // Folds the high 32 bits of time into the low bits and combines that with the unit's
            // hash using multiplier 31, consistent with equals.
            return ((int) (j ^ (j >>> 32))) * 31 + (timeUnit != null ? timeUnit.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Duration(time=" + this.time + ", unit=" + this.unit + ')';
        }
    }

    int getCount();

    Duration getDuration();

    List<FlagOption> getItems();

    Callback getCallback();
}
