/*
 * Static precondition helper; the message is used only when the check fails.
 */
package unnamed;

/**
 * Argument preconditions.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
