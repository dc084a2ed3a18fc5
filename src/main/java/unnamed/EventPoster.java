/*
 * Hands one callback result to the subscribers registered for it.
 */
package unnamed;

/**
 * Posts events to their subscribers.
 */
public interface EventPoster {
    void post(CallbackResult<?> event);
}
