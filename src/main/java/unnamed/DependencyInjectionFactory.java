/*
 * Builds a DetailsPresenter by pulling its five dependencies from the given scope, with no lazy
 * creation and no caching.
 */
package unnamed;

public final class DependencyInjectionFactory implements ServiceBinding<DetailsPresenter> {

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public DetailsPresenter create(ServiceScope scope) {
        // wrap returns the scope unchanged, so its result can be ignored.
        this.wrap(scope);

        CardInteractor cardInteractor =
                scope.getInstance(CardInteractor.class);
        ResourceManager resourceManager =
                scope.getInstance(ResourceManager.class);
        SettingsRepository settingsRepository =
                scope.getInstance(SettingsRepository.class);
        SchedulerProvider schedulerProvider =
                scope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 router =
                scope.getInstance(ScreenNavigator3.class);
        return new DetailsPresenter(cardInteractor, resourceManager, settingsRepository, schedulerProvider, router);
    }

    /**
     * Both flags are false, so the presenter is built eagerly on every create call.
     */
    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
