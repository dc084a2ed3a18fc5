package unnamed;

/**
 * The trackers' common type; Tracker narrows it and adds nothing.
 */
public interface BaseTracker {
}
