/*
 * Adds destructuring accessors to BitmapPoints: component1 returns first and component2 returns
 * second, so Kotlin's val (a, b) = pair works on it.
 */
package unnamed;

/**
 * BitmapPoints (two values, read as first and second) under the name that some files use; the
 * Kotlin files of this package take them apart with component1 and component2.
 */
public class Pair<A, B> extends BitmapPoints<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }
}
