/*
 * Used where a Disposable is required but nothing needs releasing, as when a source ends or fails
 * during subscribe.
 */
package unnamed;

/**
 * A Disposable that holds nothing, and the one-call ways to end an observer at subscription.
 */
public enum EmptyDisposable implements ExportSubscription {
    INSTANCE;

    public static void complete(ItemObserver<?> observer) {
        // onSubscribe comes first because observers expect it before any terminal event; every
        // helper here keeps the same order.
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void complete(MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void complete(CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable e, ItemObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, SingleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // There is only one constant, so this is always true; dispose does nothing, so it can be
        // called any number of times.
        return this == INSTANCE;
    }
}
