/*
 * Static helper returning a new Pair built from its two arguments, in the order given.
 */
package unnamed;

public final class Pairs {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
