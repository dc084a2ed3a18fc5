package unnamed;

/**
 * Builds the poor-quality presenter from the bad-quality scope (params, languages, router).
 */
public final class PoorQualityPresenterFactory implements ServiceBinding<PoorQualityPresenter> {
    @Override
    public PoorQualityPresenter create(ServiceScope scope) {
        scope = this.wrap(scope);
        return new PoorQualityPresenter(scope.getInstance(PoorQualityParams.class), scope.getInstance(ItemRepository.class),
                scope.getInstance(ScreenNavigator3.class));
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
    public boolean isAvailable() {
        return false;
    }
}
