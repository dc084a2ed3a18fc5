/*
 * Builds an HrComponent from the HrSettings and HrRepository found in the scope given to create,
 * after passing that scope through wrap, which returns it unchanged; isAvailable and isLazy both
 * return false.
 */
package unnamed;

/**
 * Creates an {@link HrComponent} from the settings and repository of a scope.
 */
public final class HrFactory implements ServiceBinding<HrComponent> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope baseScope) {
        return baseScope;
    }

    @Override
    public HrComponent create(ServiceScope scope) {
        scope = wrap(scope);

        HrSettings settings = scope.getInstance(HrSettings.class);
        HrRepository repository = scope.getInstance(HrRepository.class);

        return new HrComponent(settings, repository);
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
