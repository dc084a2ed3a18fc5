package unnamed;

/**
 * Receives the subscription, the items and then one terminal event of an Observable.
 */
public interface Observer<T> extends ItemObserver<T> {
}
