package unnamed;

/**
 * Empty interface that declares no members.
 */
public interface Marker {
}
