package unnamed;

/**
 * A primitive of the crypto copy, typed by what it works on, that its callers only hold; it
 * declares no operations of its own.
 */
public interface Primitive2<P> {
}
