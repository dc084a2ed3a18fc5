/*
 * Declares an interface with no members, so implementing it adds a type and no behavior.
 */
package unnamed;

public interface MarkerInterface {
}
