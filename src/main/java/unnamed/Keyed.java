package unnamed;

/**
 * Marks a class whose items are told apart by a key.
 */
public interface Keyed {
}
