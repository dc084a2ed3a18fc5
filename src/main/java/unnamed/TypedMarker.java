/*
 * Empty generic marker interface with a type parameter and no members.
 */
package unnamed;

public interface TypedMarker<T> {
}
