/*
 * Extends BaseMarker without declaring any members of its own.
 */
package unnamed;

public interface ResponseMarker extends BaseMarker {
}
