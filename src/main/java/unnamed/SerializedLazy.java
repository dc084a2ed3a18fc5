/*
 * Holds an already known value behind the Lazy interface in a form that can be serialized.
 * getValue never computes anything, and isInitialized is always true.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a lazy value is written as: its computed value, already initialized when read back.
 */
public final class SerializedLazy<T> implements Lazy<T>, Serializable {
    private final T value;

    public SerializedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null value as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
