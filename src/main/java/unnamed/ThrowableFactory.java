/*
 * Builds callbacks that take a Throwable, each holding a Throwable made when it was built plus a
 * rethrow flag. createDefaultTrace uses the default, in which rethrow is false.
 */
package unnamed;

public final class ThrowableFactory {
    public static final ThrowableFactory INSTANCE;

    public static final Function1<Throwable, Unit> createTrace(boolean rethrow) {
        // Created here so that it records the caller's stack trace
        Throwable trace = new Throwable();
        return new ThrowableLogger(trace, rethrow);
    }

    public static Function1 createTrace$default(boolean rethrow, int mask, Object marker) {
        // Bit 1 of mask means the caller left rethrow out, so it is replaced by the default false;
        // other bits are ignored.
        if ((mask & 1) != 0) {
            rethrow = false;
        }

        return createTrace(rethrow);
    }

    public static final Function1<Throwable, Unit> createDefaultTrace() {
        // Mask 1 selects the default, so the false passed here is overwritten with the same value.
        return createTrace$default(false, 1, (Object)null);
    }

    static {
        ThrowableFactory instance = new ThrowableFactory();
        INSTANCE = instance;
    }
}
