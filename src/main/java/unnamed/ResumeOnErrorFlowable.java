/*
 * Observable operator that, on the first upstream error, asks resumeFunction for a fallback source
 * and subscribes the same inner subscriber to it. Downstream therefore sees the fallback's items
 * after the original ones. A single arbiter is handed to downstream at subscription and swapped to
 * each new upstream, so disposing it reaches whichever source is current.
 */
package unnamed;

public final class ResumeOnErrorFlowable<T> extends UpstreamOperator<T, T> {
    public final boolean delayError;
    public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;

    static final class ResumeOnErrorSubscriber<T> implements ItemObserver<T> {
        public final AtomicDisposable2 arbiter;
        public boolean completed;
        public final boolean delayError;
        /**
         * Set by the first error or by completion. After that, errors are forwarded instead of
         * triggering another resume.
         */
        public boolean errorSeen;
        public final ItemObserver<? super T> downstream;
        public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;

        public ResumeOnErrorSubscriber(ItemObserver<? super T> actual, ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayError) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayError = delayError;
            this.arbiter = new AtomicDisposable2();
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.arbiter.replace(d);
        }

        @Override
        public void onNext(T t) {
            if (!this.completed) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second error comes from the fallback and goes downstream; after completion it can
            // only go to the global RxPlugins handler.
            if (this.errorSeen) {
                if (this.completed) {
                    RxPlugins.onError(t);
                } else {
                    this.downstream.onError(t);
                }
                return;
            }
            this.errorSeen = true;
            // With delayError set, only Exception subclasses are resumed; an Error such as
            // OutOfMemoryError goes straight downstream.
            if (this.delayError && !(t instanceof Exception)) {
                this.downstream.onError(t);
                return;
            }
            ObservableSource<? extends T> next;
            try {
                next = this.resumeFunction.apply(t);
            } catch (Throwable e) {
                // Fatal throwables are rethrown; any other failure reaches downstream together
                // with the original error.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(new CompositeException(t, e));
                return;
            }
            if (next == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                npe.initCause(t);
                this.downstream.onError(npe);
                return;
            }
            // Resubscribing this same object makes onSubscribe replace the arbiter's disposable
            // with the fallback's.
            next.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (!this.completed) {
                this.completed = true;
                this.errorSeen = true;
                this.downstream.onComplete();
            }
        }
    }

    public ResumeOnErrorFlowable(ObservableSource<T> source, ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayError) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> s) {
        ResumeOnErrorSubscriber<T> parent = new ResumeOnErrorSubscriber<>(s, this.resumeFunction, this.delayError);
        // Downstream gets the arbiter before the source is subscribed, so it can dispose even
        // before any upstream disposable exists.
        s.onSubscribe(parent.arbiter);
        this.source.subscribe(parent);
    }
}
