/*
 * Builds a new SendMethodFilter from the scope's Switchable instance. It reports itself as neither
 * available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class SingleServiceFactory implements ServiceBinding<SendMethodFilter> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public SendMethodFilter create(ServiceScope scope) {
        wrap(scope);
        return new SendMethodFilter(scope.getInstance(Switchable.class));
    }
}
