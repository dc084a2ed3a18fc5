/*
 * Binding that builds a new SecureStorageConfig on each create call from the Labeled instance in
 * the scope. It reports itself as neither available nor lazy, and wrap returns the scope
 * unchanged.
 */
package unnamed;

public final class SecureStorageConfigAdapter implements ServiceBinding<SecureStorageConfig> {
    @Override
    public SecureStorageConfig create(ServiceScope scope) {
        // The result of wrap is ignored; that works here because wrap returns its argument.
        wrap(scope);

        Labeled labeled = scope.getInstance(Labeled.class);

        return new SecureStorageConfig(labeled);
    }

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
}
