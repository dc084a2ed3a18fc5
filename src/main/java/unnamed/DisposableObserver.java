package unnamed;

/**
 * A Disposable that an upstream hands to onSubscribe and that may be drained as a queue.
 */
public interface DisposableObserver<T> extends FusedQueue<T> {
}
