/*
 * Collects every item of a source into an ArrayList and delivers that list as the single success
 * value when the source completes. ToListObserver buffers items in onNext and hands itself to the
 * downstream as the Disposable. It forwards either the error or the finished list. The buffer
 * reference is cleared on either terminal event, so the observer stops holding the items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Single of the list of all items, once the Observable completes.
 */
public final class ObservableToList<T> extends Single<List<T>> {
    public final ObservableSource<T> source;

    public ObservableToList(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<T>> t) {
        source.subscribe(new ToListObserver<T>(t));
    }

    static final class ToListObserver<T> implements ItemObserver<T>, Disposable {
        final SingleObserver<? super List<T>> downstream;
        List<T> collection = new ArrayList<T>();
        Disposable upstream;

        ToListObserver(SingleObserver<? super List<T>> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            collection = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The list is read into a local before the field is cleared, and the downstream then
            // owns it; a source that completes with no items yields an empty list.
            List<T> c = collection;
            collection = null;
            downstream.onSuccess(c);
        }
    }
}
