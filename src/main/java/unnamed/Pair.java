package unnamed;

/**
 * BitmapPoints (two values, read as first and second) under the name that some files use.
 */
public class Pair<A, B> extends BitmapPoints<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
