/*
 * Maybe operator that switches to a fallback source when the main source completes without a
 * value. A success or an error from the main source goes straight downstream, and only an empty
 * completion switches over. One AtomicReference holds the current upstream disposable. It holds
 * the main subscription first, is cleared on completion, and then receives the fallback
 * subscription, so the handle given downstream cancels whichever source is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeOnErrorSingle<T> extends SourceOperator<T, T> {
    public final MaybeSource<? extends T> fallback;

    public ResumeOnErrorSingle(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new ResumeMainObserver<>(observer, this.fallback));
    }

    static final class ResumeMainObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        public static final long serialVersionUID = -2223459372976438024L;
        public final MaybeObserver<? super T> downstream;
        public final MaybeSource<? extends T> fallback;

        public ResumeMainObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> nextFunction) {
            this.downstream = actual;
            this.fallback = nextFunction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce rejects a second subscription. Downstream receives this object as its
            // handle, not the upstream disposable.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)this.get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onComplete() {
            // completed without a value: continue with the fallback source
            Disposable d = this.get();
            // The compare-and-set to null skips the fallback after disposal. It also leaves the
            // slot empty, so the fallback observer's setOnce can store its own disposable.
            if (d != DisposableHelper.DISPOSED && this.compareAndSet(d, null)) {
                this.fallback.subscribe(new ResumeOnErrorSingle.ResumeMainObserver.ResumeFallbackObserver<>(this.downstream, this));
            }

        }

        @Override
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        static final class ResumeFallbackObserver<T> implements MaybeObserver<T> {
            public final MaybeObserver<? super T> downstream;
            public final AtomicReference<Disposable> parent;

            public ResumeFallbackObserver(MaybeObserver<? super T> actual, AtomicReference<Disposable> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the fallback disposable in the parent's slot, so the handle passed
                // downstream earlier now cancels the fallback.
                DisposableHelper.setOnce(this.parent, d);
            }

            @Override
            public void onComplete() {
                this.downstream.onComplete();
            }

            @Override
            public void onSuccess(T value) {
                this.downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                this.downstream.onError(e);
            }
        }
    }
}
