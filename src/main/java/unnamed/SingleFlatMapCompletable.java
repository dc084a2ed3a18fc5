/*
 * Runs a Single, maps its success value to a CompletableSource, and relays that source's outcome
 * downstream. One observer object serves both stages: it subscribes first to the Single and then
 * to the mapped source. It keeps the current upstream disposable in its own atomic reference, so
 * disposal from downstream reaches whichever stage is active. Errors from either stage and from
 * the mapper go straight to the downstream observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletable<T> extends Completable {
    public final SingleSource<T> source;
    public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;

    static final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, CompletableObserver, Disposable {
        public static final long serialVersionUID = -2177128922851101253L;
        public final CompletableObserver downstream;
        public final ThrowingFunction<? super T, ? extends CompletableSource> mapper;

        /**
         * The Single's disposable is replaced by the inner source's when that one subscribes.
         */
        @Override
        public void onSubscribe(Disposable exportSubscription) {
            DisposableHelper.replace(this, exportSubscription);
        }

        public FlatMapCompletableObserver(CompletableObserver completableObserver, ThrowingFunction<? super T, ? extends CompletableSource> function4) {
            this.downstream = completableObserver;
            this.mapper = function4;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSuccess(T t) {
            CompletableSource completableItem;
            try {
                Object mapped = this.mapper.apply(t);
                ObjectHelper.checkNotNull(mapped, "The mapper returned a null CompletableSource");
                completableItem = (CompletableSource) mapped;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // Mapper failures, including a null result, go through onError, so downstream sees
                // them the same way as a Single error; fatal throwables are rethrown first.
                onError(th);
                return;
            }
            // If downstream disposed while the mapper ran, the inner source is never subscribed.
            if (!isDisposed()) {
                // Passing this same object means its onSubscribe receives the inner source's
                // disposable.
                completableItem.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }

    public SingleFlatMapCompletable(SingleSource<T> source2, ThrowingFunction<? super T, ? extends CompletableSource> function4) {
        this.source = source2;
        this.mapper = function4;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        FlatMapCompletableObserver<T> flatMapCompletableObserver = new FlatMapCompletableObserver<>(completableObserver, this.mapper);
        // Downstream receives the observer as its disposable before the Single is subscribed, so
        // it can dispose even while the source subscription is in progress.
        completableObserver.onSubscribe(flatMapCompletableObserver);
        this.source.subscribe(flatMapCompletableObserver);
    }
}
