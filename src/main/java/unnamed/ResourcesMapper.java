package unnamed;

public final class ResourcesMapper implements ComponentFactory<ResourcesInteractor> {
    @Override
    public ResourcesInteractor create(Scope component) {
        wrap(component);
        ResourcesRepository resourcesRepository = component.getInstance(ResourcesRepository.class);
        return new ResourcesInteractor(resourcesRepository);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public Scope wrap(Scope component) {
        return component;
    }

}
