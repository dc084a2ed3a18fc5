/*
 * Immutable box around one value of any type, possibly null, read back through getValue.
 */
package unnamed;

/**
 * A value bound in a scope under a name, such as the camera's "started_for_result" flag.
 */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
