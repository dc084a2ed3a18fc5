/*
 * Builds a MainPresenter by fetching each of its nine dependencies from the given scope and
 * passing them to the constructor. wrap returns the scope unchanged, and the binding reports
 * itself as neither available nor lazy.
 */
package unnamed;

public final class PresenterFactory implements ServiceBinding<MainPresenter> {
    @Override
    public MainPresenter create(ServiceScope scope) {
        // wrap's result is discarded. Since wrap returns its argument, the lookups below use the
        // scope passed in.
        wrap(scope);
        ToggleControl toggle = scope.getInstance(ToggleControl.class);
        Settings settings = scope.getInstance(Settings.class);
        SchedulerProvider scheduler = scope.getInstance(SchedulerProvider.class);
        SubscriptionStateProvider stateProvider = scope.getInstance(SubscriptionStateProvider.class);
        Balance balance = scope.getInstance(Balance.class);
        ScreenNavigator3 navigator = scope.getInstance(ScreenNavigator3.class);
        AppVersionLoader appVersionLoader = scope.getInstance(AppVersionLoader.class);
        AppComponentsInitializer initializer = scope.getInstance(AppComponentsInitializer.class);
        ContactMigrationController controller = scope.getInstance(ContactMigrationController.class);
        // Argument order must match MainPresenter's constructor, since several parameters could be
        // swapped without a visible error at this call.
        return new MainPresenter(toggle, settings, scheduler, stateProvider, balance, navigator, appVersionLoader, initializer, controller);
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
