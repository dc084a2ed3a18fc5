/*
 * Lets optional hooks replace schedulers. initScheduler gives the default scheduler's Callable to
 * initHandler when one is set and otherwise calls it directly. applyOnScheduleHook passes a
 * scheduler through onScheduleHandler or returns it unchanged. Each volatile handler is read once
 * into a local, so the null check and the call always use the same handler.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RxJavaPlugins {

    public static volatile ThrowingFunction<Callable<Scheduler2>, Scheduler2> initHandler;
    public static volatile ThrowingFunction<Scheduler2, Scheduler2> onScheduleHandler;

    public static Scheduler2 initScheduler(Callable<Scheduler2> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }

        ThrowingFunction<Callable<Scheduler2>, Scheduler2> f = initHandler;
        if (f == null) {
            return callDefault(defaultScheduler);
        }
        return applyInitHook(f, defaultScheduler);
    }

    /**
     * Wraps a scheduler through the hook if any.
     * @param s the scheduler instance, not null
     * @return the new scheduler instance
     */
    public static Scheduler2 applyOnScheduleHook(Scheduler2 s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }

        ThrowingFunction<Scheduler2, Scheduler2> f = onScheduleHandler;
        if (f == null) {
            return s;
        }
        return applyHook(f, s);
    }

    public static Scheduler2 applyInitHook(
            ThrowingFunction<Callable<Scheduler2>, Scheduler2> underlying, Callable<Scheduler2> defaultValue) {
        // A hook returning null is rejected here, just as callDefault rejects a null from the
        // default Callable.
        Scheduler2 s = applyHook(underlying, defaultValue);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    public static Scheduler2 callDefault(Callable<Scheduler2> defaultScheduler) {
        try {
            Scheduler2 sch = defaultScheduler.call();
            if (sch == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return sch;
        } catch (Throwable ex) {
            // If propagate returns instead of throwing, throw null raises a NullPointerException,
            // so the method never ends without a value or an exception.
            Exceptions.propagate(ex);
            throw null;
        }
    }

    /** Util to apply hook into the middle of a function. */
    public static <T, R> R applyHook(ThrowingFunction<T, R> underlying, T value){
        try {
            return underlying.apply(value);
        } catch (Throwable ex) {
            Exceptions.propagate(ex);
            throw null;
        }
    }

    /**
     * Error and Runnable hooks are handed straight to RxPlugins.
     */
    public static void onError(Throwable error) {
        RxPlugins.onError(error);
    }

    public static Runnable onSchedule(Runnable run) {
        return RxPlugins.onSchedule(run);
    }
}
