/*
 * Supplies a fresh, empty LifecycleBus on every invoke; INSTANCE can be shared because the factory
 * holds no state of its own.
 */
package unnamed;

/**
 * Makes the container that a presenter keeps its subscriptions in.
 */
public final class DisposablesFactory extends Lambda<LifecycleBus> implements Function0<LifecycleBus> {
    public static final DisposablesFactory INSTANCE = new DisposablesFactory();

    public DisposablesFactory() {
        super(0);
    }

    @Override
    public final LifecycleBus invoke() {
        return new LifecycleBus();
    }
}
