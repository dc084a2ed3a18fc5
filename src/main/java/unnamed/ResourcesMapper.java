/*
 * Binding that builds a ResourcesInteractor from the ResourcesRepository found in the given scope.
 */
package unnamed;

public final class ResourcesMapper implements ServiceBinding<ResourcesInteractor> {
    @Override
    public ResourcesInteractor create(ServiceScope component) {
        // wrap returns its argument unchanged, and its result is not used.
        wrap(component);
        ResourcesRepository resourcesRepository = component.getInstance(ResourcesRepository.class);
        return new ResourcesInteractor(resourcesRepository);
    }

    @Override
    public boolean isAvailable() {
        // Both flags report false for this binding.
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope component) {
        // Identity: no decoration is added to the scope.
        return component;
    }

}
