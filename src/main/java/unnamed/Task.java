/*
 * A single-method contract: execute returns the Completable that wraps the work.
 */
package unnamed;

/**
 * A piece of background work that the app module binds; it runs when the returned Completable is
 * subscribed.
 */
public interface Task {
    Completable execute();
}
