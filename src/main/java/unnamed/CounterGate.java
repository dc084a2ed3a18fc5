/*
 * Holds an int counter and a volatile three-state cached flag. increment and reset change only the
 * counter. checkAndReset reports whether the counter is exactly 3 and, if so, clears the flag to
 * null while leaving the counter unchanged.
 */
package unnamed;

public final class CounterGate {

    public static final Companion companion = new Companion(null);
    public int counter;
    public volatile Boolean cachedValue;

    public final boolean checkAndReset() {
        boolean reached = counter == 3;
        if (reached) cachedValue = null;
        return reached;
    }

    public final void increment() {
        counter++;
    }

    public final void reset() {
        counter = 0;
    }

    /**
     * Null and false both read as not cached.
     */
    public final boolean isCached() {
        return Intrinsics.areEqual(cachedValue, true);
    }

    public final void setCached(boolean value) {
        cachedValue = value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
