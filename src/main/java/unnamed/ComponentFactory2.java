/*
 * Builds a new ExportPresenter from four dependencies looked up in the given ServiceScope. It
 * reports itself as neither available nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class ComponentFactory2 implements ServiceBinding<ExportPresenter> {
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
    public ExportPresenter create(ServiceScope scope) {
        wrap(scope);
        return new ExportPresenter(scope.getInstance(ExportInteractor.class), scope.getInstance(SchedulerProvider.class), scope.getInstance(ScreenNavigator3.class), scope.getInstance(AnalyticsInteractor.class));
    }
}
