/*
 * Waits for one value from a Maybe source, maps it to an inner ObservableSource and relays that
 * source's items, error and completion to the downstream observer. A single FlatMapObserver per
 * subscriber serves both stages: it is handed to downstream first, then subscribed to the Maybe
 * and, after a success, to the inner source. It also holds the current upstream Disposable, so
 * disposing it reaches whichever stage is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value of a source to an {@link ObservableSource} and relays the events of that source.
 */
public final class FlatMapObservable2<T, R> extends Observable<R> {

    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

    public final MaybeSource<T> source;

    public FlatMapObservable2(MaybeSource<T> source, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> function) {
        this.source = source;
        this.mapper = function;
    }

    @Override
    public void subscribeActual(ItemObserver<? super R> observer) {
        FlatMapObserver<T, R> subscriber = new FlatMapObserver<>(observer, mapper);
        // Downstream gets the disposable before the source is subscribed, so it can cancel during
        // either stage.
        observer.onSubscribe(subscriber);
        source.subscribe(subscriber);
    }

    /**
     * Extending AtomicReference makes the observer itself the one slot for the current upstream
     * Disposable.
     */
    static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements ItemObserver<R>, MaybeObserver<T>, Disposable {

        public static final long serialVersionUID = -8948264376121066672L;
        public final ItemObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

        public FlatMapObserver(ItemObserver<? super R> downstream,
                               ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> function) {
            this.downstream = downstream;
            this.mapper = function;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Called once by the Maybe and again by the inner source; the newer disposable takes
            // the slot.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }



        @Override
        public void onComplete() {
            // Shared by both stages: a Maybe that completes empty completes downstream with no
            // items.
            downstream.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> observable;
            try {
                // maps the success value to the inner source
                observable = mapper.apply(value);
                // A null result fails this check inside the try, so it reaches downstream as
                // onError just like a mapper exception.
                Checks.checkNotNull(observable, "The mapper returned a null Publisher");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);

                return;
            }
            // Reusing this observer routes the inner source's events through onNext, onError and
            // onComplete above.
            observable.subscribe(this);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }

}
