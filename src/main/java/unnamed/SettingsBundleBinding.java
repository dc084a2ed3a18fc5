/*
 * Service binding that is neither available nor lazy and whose wrap returns the scope unchanged.
 * create resolves SettingsStorage, SettingsRepository and SettingsProvider from the scope and
 * passes all three to a new SettingsBundle.
 */
package unnamed;

public final class SettingsBundleBinding implements ServiceBinding<SettingsBundle> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceLocator) {
        return serviceLocator;
    }

    @Override
    public SettingsBundle create(ServiceScope serviceLocator) {
        wrap(serviceLocator);
        SettingsStorage settingsStorage = serviceLocator.getInstance(SettingsStorage.class);
        SettingsRepository settingsRepository = serviceLocator.getInstance(SettingsRepository.class);
        return new SettingsBundle(settingsStorage, settingsRepository, serviceLocator.getInstance(SettingsProvider.class));
    }
}
