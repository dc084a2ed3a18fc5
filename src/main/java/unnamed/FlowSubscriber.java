/*
 * Subinterface of ResultObserver2 that declares no members of its own.
 */
package unnamed;

public interface FlowSubscriber<T> extends ResultObserver2<T> {
}
