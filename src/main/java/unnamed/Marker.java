/*
 * Interface with no members; implementing it adds a type but no methods.
 */
package unnamed;

public interface Marker {
}
