/*
 * Binding that builds a CardContactSync from the Context and SyncCallback held in the given scope.
 * wrap returns the scope unchanged, and the binding reports itself neither lazy nor available.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ServiceBinding<CardContactSync> {

    @Override
    public ServiceScope wrap(final ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public CardContactSync create(final ServiceScope serviceScope) {
        wrap(serviceScope);
        Context context = serviceScope.getInstance(Context.class);
        SyncCallback syncCallback = serviceScope.getInstance(SyncCallback.class);
        return new CardContactSync(
                context,
                syncCallback
        );
    }
}
