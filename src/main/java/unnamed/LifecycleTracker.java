package unnamed;

/**
 * The lifecycle the requests of a manager follow. The managers here serve the whole application,
 * so their requests start at once and are not paused.
 */
public final class LifecycleTracker {
}
