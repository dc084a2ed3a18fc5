package unnamed;

/**
 * The presenters' and screens' name of the composite subscription: it holds what they subscribe
 * to and disposes it with them.
 */
public final class LifecycleBus extends CompositeSubscription {
}
