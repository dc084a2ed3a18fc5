/*
 * Computes a value lazily and can be shared across threads. The first getValue runs the
 * initializer and stores the result in d with a compare-and-set, so only one result is ever stored
 * and every caller gets that one. On serialization it is replaced by a SerializedLazy that holds
 * the computed value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyValue<T> implements Lazy<T>, Serializable {
    public static final Companion companion = new Companion(null);
    // The updater finds the field "d" by its name, so that field keeps it.
    public static final AtomicReferenceFieldUpdater<LazyValue<?>, Object> valueUpdater =
            (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "d");

    public volatile Object d;
    public final Object initValue;
    public volatile Function0<? extends T> initializer;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LazyValue(Function0<? extends T> initializer) {
        Intrinsics.byte_((Object) initializer, "initializer");
        this.initializer = initializer;
        // The shared UninitializedValue sentinel marks "not computed yet"; getValue and
        // isInitialized compare d against it by identity.
        this.initValue = UninitializedValue.INSTANCE;
        this.d = this.initValue;
    }

    private final Object writeReplace() {
        // Forces initialization if needed, so the stream carries the value and not the
        // initializer.
        return new SerializedLazy(getValue());
    }

    public boolean isInitialized() {
        return this.d != UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        Object obj = this.d;
        if (obj != UninitializedValue.INSTANCE) {
            return (T) obj;
        }
        Function0<? extends T> initializer = this.initializer;
        // The initializer is null only after a winner has stored into d, and d is written before
        // the initializer is cleared, so falling through to return d is then correct.
        if (initializer != null) {
            T t = initializer.invoke();
            // Example: threads A and B both see the sentinel and both run the initializer. A's
            // compare-and-set succeeds and A returns its own result. B's fails, and B returns A's
            // value from d.
            if (valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, t)) {
                // Dropping the initializer after a successful store lets it and anything it
                // captured be garbage-collected.
                this.initializer = null;
                return t;
            }
        }
        return (T) this.d;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so toString never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
