/*
 * Declares the single method by which a subscriber attaches to a demand-driven source of items.
 */
package unnamed;

/**
 * A source of items that are delivered as a subscriber requests them.
 */
public interface Publisher<T> {
    void subscribe(ResultObserver2<? super T> subscriber);
}
