/*
 * Binds SourceComponent for the service scope: it reports itself unavailable and not lazy. On each
 * create call it looks up seven dependencies from the given scope and passes them to a new
 * SourceComponent.
 */
package unnamed;

public final class SourceProvider implements ServiceBinding<SourceComponent> {

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final SourceComponent create(ServiceScope serviceScope) {
        // The result of wrap is discarded; because wrap returns its argument unchanged, the
        // lookups below use the passed scope.
        wrap(serviceScope);
        ToggleControl toggleControl = serviceScope.getInstance(ToggleControl.class);
        Switchable switchable = serviceScope.getInstance(Switchable.class);
        Analytics2 analytics2 = serviceScope.getInstance(Analytics2.class);
        DataRepository dataRepository = serviceScope.getInstance(DataRepository.class);
        AccountAuthenticator accountAuthenticator = serviceScope.getInstance(AccountAuthenticator.class);
        SchedulerProvider schedulerProvider = serviceScope.getInstance(SchedulerProvider.class);
        ScreenNavigator3 navigator = serviceScope.getInstance(ScreenNavigator3.class);
        // The argument order must match the parameter order of the SourceComponent constructor.
        return new SourceComponent(toggleControl, switchable, analytics2, dataRepository, accountAuthenticator, schedulerProvider, navigator);
    }

}
