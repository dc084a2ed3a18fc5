/*
 * Mirrors a source's events to a downstream observer, running a callback before each event is
 * forwarded. Each item goes to onNext first, completion runs onComplete first, and an error runs
 * onError first. After either terminal event, onAfterTerminate runs once downstream has been told.
 * A done flag drops anything after the first terminal event. Callback failures become downstream
 * errors, or go to RxPlugins.onError once the stream has terminated.
 */
package unnamed;

public final class SideEffectOperator<T> extends UpstreamOperator<T, T> {

    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onAfterTerminate;

    public SideEffectOperator(
        ObservableSource<T> source,
        Consumer<? super T> onNext,
        Consumer<? super Throwable> onError,
        Action onComplete,
        Action onAfterTerminate
    ) {
        super(source);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        // Each subscription gets its own subscriber, so done and upstream are kept per subscriber.
        source.subscribe(new SideEffectSubscriber<>(observer, onNext, onError, onComplete, onAfterTerminate));
    }

    static final class SideEffectSubscriber<T> implements ItemObserver<T>, Disposable {

        public final ItemObserver<? super T> downstream;
        public final Consumer<? super T> onNext;
        public final Consumer<? super Throwable> onError;
        public final Action onComplete;
        public final Action onAfterTerminate;
        public Disposable upstream;
        public boolean done;

        public SideEffectSubscriber(
            ItemObserver<? super T> downstream,
            Consumer<? super T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Action onAfterTerminate
        ) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Keeps the upstream disposable only when DisposableHelper.validate accepts it. It
            // then passes this subscriber downstream, so dispose and isDisposed go through it.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T o) {
            if (done) {
                return;
            }
            try {
                onNext.accept(o);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Disposes upstream before signalling the error so no further items arrive, and
                // the failing item is never forwarded.
                upstream.dispose();
                this.onError(e);
                return;
            }
            downstream.onNext(o);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // The callback runs before done is set. If it throws, onError still proceeds, and
            // downstream gets an error instead of completion.
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.onError(e);
                return;
            }
            // Set before downstream completes, so any later event is dropped.
            this.done = true;
            downstream.onComplete();
            // Runs after downstream is told. A failure here cannot reach downstream any more, so
            // it goes to RxPlugins.onError.
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                // A terminal error arriving after done is reported globally instead of being
                // forwarded.
                RxPlugins.onError(throwable);
                return;
            }
            this.done = true;
            Throwable error = throwable;
            try {
                onError.accept(throwable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Keeps both failures, with the original error first and the callback's error
                // second.
                error = new CompositeException(throwable, e);
            }
            downstream.onError(error);
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }
}
