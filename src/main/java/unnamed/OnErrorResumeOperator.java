/*
 * Operator that turns an upstream failure into one final item: resumeFunction maps the Throwable
 * to a value, which is emitted and then followed by completion. Items and completion pass through
 * unchanged. The inner observer also acts as the downstream's Disposable and forwards isDisposed
 * and dispose to the upstream.
 */
package unnamed;

public final class OnErrorResumeOperator<T> extends UpstreamOperator<T, T> {
    public final ThrowingFunction<? super Throwable, ? extends T> resumeFunction;

    public OnErrorResumeOperator(ObservableSource<T> source, ThrowingFunction<? super Throwable, ? extends T> resumeFunction) {
        super(source);
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        // Each subscriber gets its own observer, so subscriptions share no state.
        this.source.subscribe(new OnErrorResumeObserver<>(observer, this.resumeFunction));
    }

    static final class OnErrorResumeObserver<T> implements ItemObserver<T>, Disposable {
        public final ItemObserver<? super T> downstream;
        public final ThrowingFunction<? super Throwable, ? extends T> resumeFunction;
        public Disposable upstream;

        public OnErrorResumeObserver(ItemObserver<? super T> actual, ThrowingFunction<? super Throwable, ? extends T> resumeFunction) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // When validate passes, upstream is stored before downstream.onSubscribe runs, so
            // dispose or isDisposed called from inside that callback already has a target.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            T v;
            try {
                v = this.resumeFunction.apply(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the resume function itself throws, both the original and the new error reach
                // downstream together; fatal errors are rethrown first.
                this.downstream.onError(new CompositeException(t, e));
                return;
            }
            // A null resume value becomes a NullPointerException caused by the original error, and
            // no item is sent.
            if (v == null) {
                NullPointerException npe = new NullPointerException("The supplied value is null");
                npe.initCause(t);
                this.downstream.onError(npe);
                return;
            }
            this.downstream.onNext(v);
            this.downstream.onComplete();
        }
    }
}
