/*
 * Builds an ExportPresenter from a ServiceScope by resolving its interactor, scheduler provider,
 * navigator and analytics dependencies. isAvailable and isLazy both report false, and wrap returns
 * the scope it is given.
 */
package unnamed;

final public class ExportPresenterBinding implements ServiceBinding<ExportPresenter> {
    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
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
    public ExportPresenter create(ServiceScope scope) {
        this.wrap(scope);
        // All four lookups use the same scope passed to create, so the presenter gets whatever
        // that scope binds for these types.
        ExportInteractor interactor = scope.getInstance(ExportInteractor.class);
        SchedulerProvider scheduler = scope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 router = scope.getInstance(ScreenNavigator3.class);
        AnalyticsInteractor analytics = scope.getInstance(AnalyticsInteractor.class);
        return new ExportPresenter(interactor, scheduler, router, analytics);
    }

}
