/*
 * Builds a LanguageLocaleProvider from the scope's Context. It reports itself as neither available
 * nor lazy, and wrap returns the scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class DataProviderFactory implements ServiceBinding<LanguageLocaleProvider> {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public LanguageLocaleProvider create(ServiceScope serviceScope) {
        // wrap returns the same scope, so the lookup below runs against the caller's scope.
        wrap(serviceScope);
        Context context = serviceScope.getInstance(Context.class);
        // Each create call constructs a fresh provider.
        return new LanguageLocaleProvider(context);
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }
}
