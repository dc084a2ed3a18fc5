package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a downstream SingleObserver and forwards the onError and onSuccess
 * events to it.
 *
 * @param <T> the value type
 */
public final class ForwardingSingleObserver<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> upstream;

    public final SingleObserver<? super T> downstream;

    public ForwardingSingleObserver(AtomicReference<Disposable> upstream, SingleObserver<? super T> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only stores the disposable in the shared reference. onSubscribe is never forwarded to
        // downstream, so the holder of upstream controls disposal.
        DisposableHelper.set(upstream, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

}
