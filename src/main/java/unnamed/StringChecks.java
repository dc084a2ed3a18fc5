/*
 * A static equality check on strings that accepts null on either side.
 */
package unnamed;

/**
 * String comparisons of the Kotlin runtime copy.
 */
public final class StringChecks {
    /** True if both are null or equal, ignoring case when ignoreCase is set. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        // A null a matches only a null b, and a non-null a against a null b gives false.
        if (a == null) return b == null;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
