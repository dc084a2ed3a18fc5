/*
 * Operators here chain by passing their own observer to subscribe.
 */
package unnamed;

/**
 * Source of a completion or an error.
 */
public interface CompletableSource {
    void subscribe(CompletableObserver observer);
}
