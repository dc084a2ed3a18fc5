/*
 * Subclasses decide when the upstream subscription starts by implementing connect. refCount wraps
 * this in a RefCountObservable and passes it through RxPlugins.onAssembly.
 */
package unnamed;

/**
 * An Observable that subscribes to its upstream only when connect is called, and shares that
 * one subscription among its subscribers.
 */
public abstract class ConnectableObservable<T> extends Observable<T> {

    /** Connects to the upstream; the connection, which disconnects when disposed, goes to the consumer. */
    public abstract void connect(Consumer<? super Disposable> connection);

    public Observable<T> refCount() {
        return RxPlugins.onAssembly(new RefCountObservable<T>(this));
    }
}
