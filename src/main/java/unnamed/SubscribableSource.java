/*
 * Source of values of type T that accepts a subscriber.
 */
package unnamed;

public interface SubscribableSource<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
