/*
 * Static factory that wraps two values in a new Pair, first then second.
 */
package unnamed;

/**
 * The Kotlin runtime's pair builder ({@code a to b}) under the name that its callers use.
 */
public final class PairOps {
    private PairOps() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<>(first, second);
    }
}
