/*
 * Factory binding that builds a SubscriptionStateProvider from the UserDataService and
 * CorpLicenseReminderRepository resolved in the given scope. It reports itself unavailable and not
 * lazy, and wrap returns the same scope.
 */
package unnamed;

public final class SubscriptionStateProviderFactory implements ServiceBinding<SubscriptionStateProvider> {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public SubscriptionStateProvider create(ServiceScope scope) {
        wrap(scope);
        // Under ApiServiceModule, this request resolves to the UserRepository singleton.
        UserDataService userDataService = scope.getInstance(UserDataService.class);
        CorpLicenseReminderRepository reminderRepository = scope.getInstance(CorpLicenseReminderRepository.class);
        return new SubscriptionStateProvider(userDataService, reminderRepository);
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }
}
