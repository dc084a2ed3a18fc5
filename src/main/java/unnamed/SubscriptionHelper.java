/*
 * Static guards for subscribers. Problems are not thrown but sent to RxPlugins.onError, and each
 * check returns false so the caller can skip the call.
 */
package unnamed;

/**
 * Checks on Subscriptions and on the amounts that subscribers request.
 */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    /** True when next may be taken as the upstream: it is not null and current is still unset. */
    public static boolean validate(Subscription current, Subscription next) {
        // A null next is reported and rejected, and nothing is cancelled.
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // The surplus next is cancelled so its upstream stops, while current keeps running.
            next.cancel();
            RxPlugins.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    /** True for a positive request; reports any other amount. */
    public static boolean validate(long n) {
        // Zero and negative amounts are both rejected.
        if (n <= 0) {
            RxPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    public static void reportMoreProduced(long n) {
        RxPlugins.onError(new IllegalStateException("More produced than requested: " + n));
    }
}
