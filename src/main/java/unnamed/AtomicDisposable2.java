/*
 * Holds one Disposable in an atomic reference and hands replace, disposal and the disposed check
 * to DisposableHelper, which works on this reference itself rather than on a copy of its value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable2 extends AtomicReference<Disposable> implements Disposable {
    public static final long serialVersionUID = -754898800686245608L;

    public AtomicDisposable2() {
            super();
        }

    public AtomicDisposable2(Disposable disposable) {
            lazySet(disposable);
        }

    public boolean replace(Disposable disposable) {
        return DisposableHelper.replace(this, disposable);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
