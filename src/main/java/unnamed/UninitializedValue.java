/*
 * The private constructor makes INSTANCE the only object, so an identity comparison detects it.
 */
package unnamed;

/**
 * Marks a lazy value that is not computed yet.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
