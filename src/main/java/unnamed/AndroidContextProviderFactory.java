/*
 * Builds an AndroidContextProvider from the Context registered in the given scope, making a fresh
 * one on every call.
 */
package unnamed;

import android.content.Context;

/**
 * Makes a new AndroidContextProvider around the scope's Context on each create. isAvailable and
 * isLazy always return false.
 */
public final class AndroidContextProviderFactory implements ServiceBinding<AndroidContextProvider> {

    @Override
    public AndroidContextProvider create(ServiceScope scope) {
        // wrap returns the scope unchanged, so the Context lookup below runs against the caller's
        // own scope.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        return new AndroidContextProvider(context);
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
