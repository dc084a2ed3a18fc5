/*
 * Declares a generic interface that has no members.
 */
package unnamed;

public interface TypedMarker5<T> {
}
