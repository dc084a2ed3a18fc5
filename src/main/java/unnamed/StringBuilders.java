/*
 * A static helper that appends '\n', never System.lineSeparator(), and returns the same builder
 * for chaining.
 */
package unnamed;

/**
 * StringBuilder helpers of the Kotlin runtime copy.
 */
public final class StringBuilders {
    /** Appends a line separator. */
    public static StringBuilder appendLine(StringBuilder sb) {
        return sb.append('\n');
    }
}
