/*
 * A request amount below 1 is rejected by SubscriptionHelper.validate(long).
 */
package unnamed;

/**
 * The link between a Subscriber and its upstream: asks for more items or cancels.
 */
public interface Subscription {
    void request(long n);

    void cancel();
}
