/*
 * Wraps a completable source so that errors the predicate accepts become a normal completion,
 * while rejected errors pass downstream unchanged. Each subscription wraps the downstream observer
 * in an inner observer that shares the outer predicate and forwards onSubscribe and onComplete as
 * they are.
 */
package unnamed;

public final class CompletableOnErrorComplete extends Completable {
    public final CompletableSource source;

    public final Predicate2<? super Throwable> predicate;

    public CompletableOnErrorComplete(CompletableSource source, Predicate2<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new OnErrorCompleteObserver(observer));
    }

    final class OnErrorCompleteObserver implements CompletableObserver {

        public final CompletableObserver downstream;

        public OnErrorCompleteObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
