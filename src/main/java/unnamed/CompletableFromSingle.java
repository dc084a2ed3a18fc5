package unnamed;

/**
 * Completes when the Single succeeds, dropping its value; passes its error on.
 */
public final class CompletableFromSingle<T> extends Completable {
    public final SingleSource<T> single;

    public CompletableFromSingle(SingleSource<T> single) {
        this.single = single;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        single.subscribe(new CompletableFromSingleObserver<T>(observer));
    }

    static final class CompletableFromSingleObserver<T> implements SingleObserver<T> {
        final CompletableObserver co;

        CompletableFromSingleObserver(CompletableObserver co) {
            this.co = co;
        }

        @Override
        public void onError(Throwable e) {
            co.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            co.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            co.onComplete();
        }
    }
}
