/*
 * Stateless singleton supplier; each get call returns a new CompositeSubscription.
 */
package unnamed;

public final class CompositeSubscriptionFactory extends Lambda<CompositeSubscription> implements BooleanSupplier<CompositeSubscription> {
    public static final CompositeSubscriptionFactory INSTANCE = new CompositeSubscriptionFactory();

    @Override
    public final CompositeSubscription get() {
        // A new instance is built on every call, so no two callers share one container.
        return new CompositeSubscription();
    }

    public CompositeSubscriptionFactory() {
        super(0);
    }
}
