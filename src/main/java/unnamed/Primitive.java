package unnamed;

/**
 * A primitive of the crypto copy that its callers only hold, wrap and register; it declares no
 * operations of its own.
 */
public interface Primitive {
}
