package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link ExportSubscription} container that holds another non-null resource
 * until it is disposed.
 *
 * @param <T> the contained resource type
 */
public abstract class AtomicDisposable<T> extends AtomicReference<T> implements ExportSubscription {

    public static final long serialVersionUID = 6537757548749041217L;

    /**
     * Construct by setting up the initial non-null resource.
     * @param value the value, not null (test by {@link ObjectHelper#requireNonNull(Object, String)})
     */
    public AtomicDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is encoded as null, which is why the constructor rejects a null value.
        return get() == null;
    }

    @Override
    public final void dispose() {
        // The plain read skips the swap once disposed. getAndSet ensures release runs at most
        // once, even when dispose is called concurrently.
        if (get() != null) {
            T resource = getAndSet(null);
            if (resource != null) {
                release(resource);
            }
        }
    }

    /**
     * Called with the current resource to be disposed.
     *
     * @param resource will be non-null
     */
    public abstract void release(T resource);
}
