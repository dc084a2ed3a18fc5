/*
 * Abstract base type that implements TimeAmount and adds no members of its own.
 */
package unnamed;

public abstract class AbstractMarker implements TimeAmount {
}
