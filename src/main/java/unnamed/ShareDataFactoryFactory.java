package unnamed;

public final class ShareDataFactoryFactory implements ServiceBinding<ShareDataFactory> {

    @Override
    public ShareDataFactory create(ServiceScope scope) {
        wrap(scope);
        // The strings are looked up in the scope passed to this call, not cached between calls.
        ResourcesRepository resourcesRepository = scope.getInstance(ResourcesRepository.class);
        return new ShareDataFactory(resourcesRepository);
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
