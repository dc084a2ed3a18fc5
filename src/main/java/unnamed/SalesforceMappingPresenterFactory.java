/*
 * Builds a SalesforceMappingPresenter from the dialog source, mapping interactor, scheduler
 * provider, navigator and analytics that the given scope resolves. wrap returns the scope
 * unchanged, so these lookups start from the scope that asked.
 */
package unnamed;

/**
 * Builds the CRM mapping screen's SalesforceMappingPresenter (SalesforceSettingsFragment asks the
 * root scope for it); a new one each time.
 */
public final class SalesforceMappingPresenterFactory implements ServiceBinding<SalesforceMappingPresenter> {
    @Override
    public boolean isAvailable() {
        // False makes ScopeImpl.createInstance call create directly each time rather than keep the
        // result as a singleton binding in the target scope.
        return false;
    }

    @Override
    public SalesforceMappingPresenter create(ServiceScope scope) {
        wrap(scope);
        return new SalesforceMappingPresenter(
                scope.getInstance(DialogSource.class),
                scope.getInstance(MappingInteractor.class),
                scope.getInstance(SchedulerProvider.class),
                scope.getInstance(ScreenNavigator3.class),
                scope.getInstance(Analytics2.class));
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
