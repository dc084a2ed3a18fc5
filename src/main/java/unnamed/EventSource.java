package unnamed;

/**
 * Marker that joins a subscription with a queue, so that a fusing subscriber may poll its items.
 */
public interface EventSource<T> extends Subscription, SimpleQueue<T> {
    int requestFusion(int mode);
}
