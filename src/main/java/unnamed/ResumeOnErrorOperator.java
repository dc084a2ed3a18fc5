/*
 * subscribeActual subscribes the source with a ResumeOnErrorObserver, which forwards success and
 * completion as they are and sends each error through the predicate. The observer passes itself
 * downstream as the Disposable, so dispose and isDisposed reach the upstream Disposable stored in
 * onSubscribe.
 */
package unnamed;

/**
 * Completes the flow instead of signalling an error when the upstream signalled a
 * {@link Throwable} and the predicate returns true for that specific exception.
 *
 * @param <T> the value type
 */
public final class ResumeOnErrorOperator<T> extends SourceOperator<T, T> {

    public final Predicate2<? super Throwable> predicate;

    public ResumeOnErrorOperator(MaybeSource<T> source, Predicate2<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> s) {
        source.subscribe(new ResumeOnErrorObserver<>(s, predicate));
    }

    static final class ResumeOnErrorObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;

        public final Predicate2<? super Throwable> predicate;

        public Disposable upstream;

        public ResumeOnErrorObserver(MaybeObserver<? super T> actual, Predicate2<? super Throwable> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only while upstream is still unset, so a second onSubscribe
            // cannot replace the first Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable t) {
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(t, ex));
                return;
            }

            // Example: if the predicate returns true for an error, downstream sees onComplete
            // instead of that error.
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
