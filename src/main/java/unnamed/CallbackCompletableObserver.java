/*
 * Completable observer that runs either a completion action or an error handler and then marks
 * itself disposed. The upstream Disposable is this object's own atomic value. With the
 * one-argument constructor it is its own error handler, so errors reach RxPlugins wrapped in
 * WrappedError. Anything thrown by either callback is checked for fatality and then passed to
 * RxPlugins.onError instead of propagating.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver extends AtomicReference<Disposable>
    implements TrackingObserver, ExportSubscription, Consumer<Throwable>, Marker7 {
    public static final long serialVersionUID = -4361286194466301354L;
    public final Consumer<? super Throwable> errorHandler;
    public final Action onCompleteAction;

    public CallbackCompletableObserver(Action onCompleteAction) {
        this.errorHandler = this;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onError(Throwable t) {
        try {
            errorHandler.accept(t);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxPlugins.onError(error);
        }
        // Runs after the handler, even when the handler threw, because the catch absorbs the
        // error; from then on isDisposed reports true.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the DISPOSED sentinel counts as disposed; a stored live Disposable means the
        // observer is still active.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            RxPlugins.onError(error);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void accept(Throwable throwable) {
        RxPlugins.onError(new WrappedError(throwable));
    }

    public CallbackCompletableObserver(Consumer<? super Throwable> onError, Action onComplete) {
        this.errorHandler = onError;
        this.onCompleteAction = onComplete;
    }
}
