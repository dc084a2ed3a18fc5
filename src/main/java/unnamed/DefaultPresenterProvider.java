/*
 * Service binding that is neither available nor lazy and whose wrap returns the scope unchanged;
 * create pulls the Context from the scope and builds GdprPreferences from it.
 */
package unnamed;

import android.content.Context;

public final class DefaultPresenterProvider implements ServiceBinding<GdprPreferences> {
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
    public GdprPreferences create(ServiceScope serviceLocator) {
        wrap(serviceLocator);
        Context context = serviceLocator.getInstance(Context.class);
        return new GdprPreferences(context);
    }
}
