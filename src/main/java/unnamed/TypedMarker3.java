/*
 * Empty generic interface with type parameter T and no methods.
 */
package unnamed;

public interface TypedMarker3<T> {
}
