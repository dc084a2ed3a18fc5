package unnamed;

/**
 * Declares no members. Implementing it only adds a type.
 */
public interface EmptyMarker {
}
