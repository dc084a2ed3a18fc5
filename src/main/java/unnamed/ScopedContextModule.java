/*
 * Registers the CRM sign-in's bindings as soon as it is constructed: the configurator of the
 * caller's class, the API repository built from the application, and the sign-in storage and auth
 * repository kept as singletons.
 */
package unnamed;

import android.app.Application;

import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;

/**
 * The CRM sign-in's bindings for the scope named, the one the sign-in screen opens
 * (KloudlessScope): the client settings of the given class, the API client, the stored sign-ins
 * and the sign-in repository that keeps them, one of each.
 */
public final class ScopedContextModule extends ObserverRegistry {
    public final String scopeName;

    public ScopedContextModule(Application application, String scopeName, Class<? extends KloudlessConfigurator> configuratorClass) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(scopeName, "scopeName");
        Intrinsics.checkNotNullParameter(configuratorClass, "configuratorClass");
        this.scopeName = scopeName;
        // configuratorClass lets each caller pick which KloudlessConfigurator implementation the
        // scope builds.
        createObserver(KloudlessConfigurator.class).to(configuratorClass).singleton();
        // Built immediately at construction, unlike the other bindings, and this exact instance is
        // handed out.
        createObserver(KloudlessApiRepository.class).toInstance(KloudlessApiFactory.createRepository(application));
        createObserver(SignInDataRepository.class).to(SessionStorage.class).singleton();
        // The sign-in screen and the CRM screens share the repository, with its pending request.
        createObserver(KeyValueStorage.class).to(KloudlessAuthRepository.class).singleton();
    }
}
