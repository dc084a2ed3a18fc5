/*
 * Manages a Disposable held in an AtomicReference without locks: each update is a compare-and-set
 * loop, and once the DISPOSED marker is stored it stays, so anything set afterwards is disposed at
 * once. Callers pair set, setOnce or replace with a final dispose(field); validate is the
 * plain-field check for onSubscribe.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Operations on a field that holds a Disposable; DISPOSED marks a field whose holder is disposed.
 */
public enum DisposableHelper implements ExportSubscription {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Sets the new value, disposing the old one; disposes the new one if the field is disposed. */
    public static <D extends Disposable> boolean set(AtomicReference<D> field, D d) {
        // Retries when another thread changed the field between get and compareAndSet; the
        // previous value is disposed only after the swap succeeds, so exactly one caller disposes
        // it.
        for (;;) {
            D current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Sets the value once; a second value is disposed and reported. */
    public static <D extends Disposable> boolean setOnce(AtomicReference<D> field, D d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            // A field lost to DISPOSED is a normal race with disposal and goes unreported; any
            // other occupant means setOnce was called twice.
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /** Sets the new value without disposing the old one; disposes the new one if the field is disposed. */
    public static <D extends Disposable> boolean replace(AtomicReference<D> field, D d) {
        for (;;) {
            D current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            // Unlike set, the old value is left running, so the caller takes over disposing it.
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the field disposed and disposes what it held; false if it was disposed already. */
    @SuppressWarnings("unchecked")
    public static <D extends Disposable> boolean dispose(AtomicReference<D> field) {
        D current = field.get();
        D d = (D) DISPOSED;
        if (current != d) {
            // getAndSet lets only one of several racing callers see the previous value, so it is
            // disposed once and only that caller gets true.
            current = field.getAndSet(d);
            if (current != d) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True when next may be taken as the upstream: it is not null and current is still unset. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    public static void reportDisposableSet() {
        RxPlugins.onError(new IllegalStateException("Disposable already set!"));
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // The marker counts as disposed and its dispose does nothing, so a field holding DISPOSED
        // can be disposed again without effect.
        return true;
    }
}
