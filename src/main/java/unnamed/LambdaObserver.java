/*
 * Routes a source's signals to four callbacks and holds the upstream Disposable in itself, as an
 * AtomicReference. onSubscribe stores it once. onError and onComplete mark the reference disposed
 * before calling back, so every later signal is dropped, or for errors sent to RxPlugins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observer that Observable.subscribe builds from callbacks.
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements ItemObserver<T>, ExportSubscription, Marker7 {
    private static final long serialVersionUID = -7251123623727029452L;

    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Disposable> onSubscribe;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The callback runs only when setOnce accepts d. If the callback fails, d is disposed and
        // the failure goes through onError, so the observer ends terminated.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the callback's failure travel together, so neither is
                // lost.
                RxPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error that arrives after termination still surfaces through RxPlugins instead of
            // vanishing.
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
