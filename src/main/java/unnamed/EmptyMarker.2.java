package unnamed;

/**
 * Declares no methods. Implementing it only marks a type.
 */
public interface EmptyMarker {}
