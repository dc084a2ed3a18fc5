/*
 * Holds one Disposable in an AtomicReference, so it can be set, swapped and disposed from several
 * threads through DisposableHelper's atomic operations. Disposing this holder acts on the value it
 * holds at that moment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable field whose value can be swapped: update disposes the old value, replace does not.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    public SequentialDisposable() {
    }

    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Asks about the value currently held, not about this holder as an object.
        return DisposableHelper.isDisposed(get());
    }
}
