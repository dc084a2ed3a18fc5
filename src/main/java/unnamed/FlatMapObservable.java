/*
 * Subscribes to a single-value source and, when it succeeds, maps the value to an ObservableSource
 * whose items, errors and completion are relayed downstream. One FlatMapSubscriber observes both
 * sources in turn and is also the downstream's Disposable. It keeps the active source's disposable
 * in its atomic slot, so disposing downstream cancels whichever stage is running. A mapper failure
 * or null result ends the stream with onError instead of subscribing further.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObservable<T, R> extends Observable<R> {
    public final SingleSource<T> source;

    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

    public FlatMapObservable(SingleSource<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ItemObserver<? super R> observer) {
        // Each subscription gets its own parent, so no state is shared between subscribers.
        FlatMapSubscriber<T, R> parent = new FlatMapSubscriber<T, R>(observer, mapper);
        // Downstream receives the parent before the source starts, so a dispose it issues is
        // already routed through the parent's slot.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * Its AtomicReference slot holds the disposable of the currently active source: first the
     * single, then the mapped observable.
     */
    static final class FlatMapSubscriber<T, R>
    extends AtomicReference<Disposable>
    implements ItemObserver<R>, SingleObserver<T>, Disposable {

        public static final long serialVersionUID = -8948264376121066672L;

        public final ItemObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapSubscriber(ItemObserver<? super R> downstream, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Called once for the source and once more for the mapped source, whose disposable then
         * takes the source's place.
         */
        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> o;

            try {
                // A null from the mapper becomes an exception here and goes down the same onError
                // path as a mapper throw.
                o = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                // Fatal errors are rethrown rather than delivered as onError.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // Subscribing this again makes the inner observable's onSubscribe replace the single's
            // disposable in the slot.
            o.subscribe(this);
        }

        @Override
        public void onError(Throwable e) {
            // Errors from either the single or the mapped observable arrive here and are forwarded
            // alike.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Completion can only come from the mapped observable, since a single-value observer
            // has no onComplete signal.
            downstream.onComplete();
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }
    }
}
