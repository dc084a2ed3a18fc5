/*
 * Service binding that is neither available nor lazy and whose wrap returns the scope unchanged;
 * create resolves a Context and then UserPrefs from the scope and builds PromocodeRepositoryImpl
 * from them.
 */
package unnamed;

import android.content.Context;

public final class ServiceComponentFactory implements ServiceBinding<PromocodeRepositoryImpl> {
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
    public PromocodeRepositoryImpl create(ServiceScope serviceLocator) {
        wrap(serviceLocator);
        Context context = serviceLocator.getInstance(Context.class);
        UserPrefs prefs = serviceLocator.getInstance(UserPrefs.class);
        return new PromocodeRepositoryImpl(context, prefs);
    }
}
