/*
 * Gives the observer a second chance after the source fails. The first error is passed to the
 * function, and the source it returns is subscribed with the same observer object, so the
 * fallback's outcome reaches the downstream directly. The observer is also the downstream's
 * disposable, and its reference holds the current upstream, so one dispose call cancels whichever
 * source is active. A second error, from the fallback, is passed on unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * On an error of the source, subscribes to the CompletableSource that the function returns for
 * it.
 */
public final class CompletableResumeNext extends Completable {
    public final CompletableSource source;
    public final ThrowingFunction<? super Throwable, ? extends CompletableSource> errorMapper;

    public CompletableResumeNext(CompletableSource source, ThrowingFunction<? super Throwable, ? extends CompletableSource> errorMapper) {
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        ResumeNextObserver parent = new ResumeNextObserver(observer, errorMapper);
        // The downstream receives the wrapper before the source is subscribed, so it can dispose
        // before anything arrives.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class ResumeNextObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        private static final long serialVersionUID = 5018523762564524046L;

        final CompletableObserver downstream;
        final ThrowingFunction<? super Throwable, ? extends CompletableSource> errorMapper;
        /**
         * Set on the first error; once true, errors go straight downstream and the function is not
         * called again.
         */
        boolean once;

        ResumeNextObserver(CompletableObserver observer, ThrowingFunction<? super Throwable, ? extends CompletableSource> errorMapper) {
            this.downstream = observer;
            this.errorMapper = errorMapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Called once for the source and again for the fallback, so the stored disposable is
            // replaced rather than set a single time.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (once) {
                downstream.onError(e);
                return;
            }
            once = true;
            CompletableSource c;
            try {
                // A throwing function or a null result ends the stream with a CompositeException
                // that lists the original error first, making it the cause, and the function's
                // failure second.
                c = ObjectHelper.requireNonNull(errorMapper.apply(e), "The errorMapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            // Subscribing with this reuses the same downstream and disposable, so the downstream
            // gets no second onSubscribe.
            c.subscribe(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
