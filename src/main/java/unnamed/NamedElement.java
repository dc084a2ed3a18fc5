/*
 * Implementations report the key of their screen through getName.
 */
package unnamed;

/**
 * A router command that names a screen.
 */
public interface NamedElement extends EmptyMarker {
    String getName();
}
