/*
 * Builds a KloudlessAuthRepository from four instances fetched from the scope it is given.
 */
package unnamed;

import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;

/** Creates a {@link KloudlessAuthRepository} from the instances of a scope. */
public final class Factory1 implements ServiceBinding<KloudlessAuthRepository> {
    @Override
    public KloudlessAuthRepository create(ServiceScope scope) {
        wrap(scope);
        // The dependencies are fetched from the same scope, in the order the constructor takes
        // them.
        KloudlessConfigurator configurator = scope.getInstance(KloudlessConfigurator.class);
        KloudlessApiRepository apiRepository = scope.getInstance(KloudlessApiRepository.class);
        OAuthRequest signInVerificator = scope.getInstance(OAuthRequest.class);
        SignInDataRepository signInDataRepository = scope.getInstance(SignInDataRepository.class);
        return new KloudlessAuthRepository(configurator, apiRepository, signInVerificator, signInDataRepository);
    }

    @Override
    public boolean isAvailable() {
        // Both flags are false, and wrap hands back the same scope, so the instance is built in
        // whichever scope asked for it.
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
