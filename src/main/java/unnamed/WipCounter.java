/*
 * Abstract observer base that is also an atomic integer counter and refuses values passed through
 * offer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WipCounter<T> extends AtomicInteger implements DisposableObserver<T> {
    public static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
