/*
 * Hand-written binding that builds ContactRepositoryImpl from the scope's Context and
 * ProfileStore, without reflection.
 */
package unnamed;

import android.content.Context;

/**
 * Builds ContactRepositoryImpl with dependencies from the given scope.
 */
public final class ContactRepositoryImplFactory implements ServiceBinding<ContactRepositoryImpl> {

    @Override
    public ServiceScope wrap(final ServiceScope scope) {
        return scope;
    }

    @Override
    public ContactRepositoryImpl create(final ServiceScope scope) {
        return new ContactRepositoryImpl(scope.getInstance(Context.class), scope.getInstance(ProfileStore.class));
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Always false here, whereas ConstructorFactory returns true for classes marked
        // @Singleton.
        return false;
    }
}
