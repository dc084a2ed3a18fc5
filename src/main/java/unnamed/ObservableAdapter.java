/*
 * Turns a SingleSource into a Completable. Each subscriber gets its own Adapter, which forwards
 * onSubscribe and onError unchanged and turns onSuccess into onComplete, dropping the emitted
 * value.
 */
package unnamed;

public final class ObservableAdapter<T> extends Completable {

    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ObservableAdapter.Adapter<>(observer));
    }

    public ObservableAdapter(SingleSource<T> source) {
        this.source = source;
    }

    public final SingleSource<T> source;

    /**
     * Holds nothing but the downstream observer, so each instance serves exactly one subscription.
     */
    static final class Adapter<T> implements SingleObserver<T> {

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }

        public Adapter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        public final CompletableObserver downstream;
    }
}
