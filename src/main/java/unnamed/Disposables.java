/*
 * Creates ExportSubscription handles, either the shared empty instance or one wrapping a runnable
 * or an action.
 */
package unnamed;

public final class Disposables {
    public static ExportSubscription complete() {
        return EmptyDisposable.INSTANCE;
    }

    public static ExportSubscription noop() {
        return fromRunnable(new EmptyRunnable());
    }

    public static ExportSubscription fromRunnable(Runnable runnable) {
        // A null argument is rejected before anything is wrapped.
        ObjectHelper.checkNotNull(runnable, "run is null");
        return new RunnableSubscription(runnable);
    }

    public static ExportSubscription fromAction(Action action) {
        // The action check reuses the same "run is null" message as fromRunnable.
        ObjectHelper.checkNotNull(action, "run is null");
        return new SafeRunnableConsumer(action);
    }
}
