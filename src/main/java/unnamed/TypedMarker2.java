package unnamed;

/**
 * Generic interface with no members, parameterized by an element type E.
 */
public interface TypedMarker2<E> {}
