/*
 * Service binding that builds a MappingPresenter from four dependencies looked up in the given
 * scope. It reports itself as neither lazy nor available, and wrap returns the scope unchanged.
 */
package unnamed;

public final class ComponentProvider implements ServiceBinding<MappingPresenter> {
    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public MappingPresenter create(ServiceScope serviceScope) {
        // The result of wrap is discarded, and because wrap returns its argument the lookups use
        // the passed scope.
        wrap(serviceScope);
        MappingInteractor mappingInteractor = serviceScope.getInstance(MappingInteractor.class);
        SchedulerProvider schedulers = serviceScope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 router = serviceScope.getInstance(ScreenNavigator3.class);
        Analytics2 analytics = serviceScope.getInstance(Analytics2.class);
        // The argument order must match the constructor: interactor, schedulers, router,
        // analytics.
        return new MappingPresenter(mappingInteractor, schedulers, router, analytics);
    }
}
