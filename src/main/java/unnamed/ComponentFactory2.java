package unnamed;

/**
 * Builds a new ExportPresenter on each call, from four dependencies looked up in the scope. wrap
 * returns the scope unchanged.
 */
public final class ComponentFactory2 implements ComponentFactory<ExportPresenter> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Scope wrap(Scope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ExportPresenter create(Scope scope) {
        wrap(scope);
        return new ExportPresenter(scope.getInstance(ExportInteractor.class), scope.getInstance(SchedulerProvider.class), scope.getInstance(Router.class), scope.getInstance(AnalyticsInteractor.class));
    }
}
