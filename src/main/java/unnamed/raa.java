/*
 * The private constructor leaves a as the only instance.
 */
package unnamed;

/**
 * Delegates under the short name that some files use; a is its instance.
 */
public final class raa {
    public static final raa a = new raa();

    private raa() {
    }
}
