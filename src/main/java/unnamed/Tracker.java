/*
 * Marker interface that extends BaseTracker and adds no members.
 */
package unnamed;

public interface Tracker extends BaseTracker {
}
