/*
 * Static hooks shared by every caller. The assembly, subscription and schedule hooks hand back
 * their input, and only error reporting does work.
 */
package unnamed;

/**
 * Hook points of the reactive copy: errors that no observer can take, and the assembly,
 * subscription and scheduling of sources. With no handler set, each hook hands its value on.
 */
public final class RxPlugins {
    /** Receives the errors that no observer can take; when null they go to the thread's handler. */
    public static volatile Consumer<? super Throwable> errorHandler;

    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        // The volatile handler is read once into a local, so a concurrent change cannot swap it in
        // the middle of the call.
        Consumer<? super Throwable> f = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                // If the handler itself throws, that exception goes to the thread's handler first,
                // and then the original error is reported the same way.
                e.printStackTrace();
                uncaught(e);
            }
        }
        error.printStackTrace();
        uncaught(error);
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    static void uncaught(Throwable error) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        // The error goes straight to the current thread's handler and is not thrown back into the
        // caller.
        handler.uncaughtException(currentThread, error);
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static <S, O> O onSubscribe(S source, O observer) {
        return observer;
    }

    public static Runnable onSchedule(Runnable run) {
        // Unlike the other hooks, this one rejects a null Runnable.
        ObjectHelper.requireNonNull(run, "run is null");
        return run;
    }
}
