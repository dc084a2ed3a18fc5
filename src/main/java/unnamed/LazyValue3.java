/*
 * Lazy value that runs its initializer once, on the first getValue, caches the result and drops
 * the initializer. It serializes as a SerializedLazy holding the computed value.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue3<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * The sentinel marks a value not yet computed, so a null result is still cached and never
     * recomputed.
     */
    public Object value = UninitializedValue.INSTANCE;

    public LazyValue3(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
    }

    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        if (value == UninitializedValue.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;
            if (initializer == null) {
                Intrinsics.throwNpe();
            }

            value = initializer.invoke();
            // Clearing the initializer releases whatever it captured.
            this.initializer = null;
        }

        return (T) value;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing never triggers the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private Object writeReplace() {
        return new SerializedLazy<T>(getValue());
    }
}
