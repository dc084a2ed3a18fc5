/*
 * Extends ResultObserver2 with the four signals that a Subscription-driven producer sends.
 */
package unnamed;

/**
 * Receives the Subscription, the items it asked for and then one terminal event.
 */
public interface Subscriber<T> extends ResultObserver2<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
