/*
 * Static null check that throws a NullPointerException with no message and otherwise does nothing.
 */
package unnamed;

/**
 * Fails with a NullPointerException when a looked-up object is missing.
 */
public final class ViewNullChecker {
    private ViewNullChecker() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
