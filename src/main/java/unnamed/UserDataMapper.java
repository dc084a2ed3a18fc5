/*
 * Factory that builds a TokenAuthenticator from the TokenStorage and AccountRepository found in
 * the given scope.
 */
package unnamed;

public final class UserDataMapper implements ComponentFactory {
    @Override
    public Object create(Scope component) {
        // Returns the authenticator typed as Object to satisfy the factory interface.
        return buildData(component);
    }

    public TokenAuthenticator buildData(Scope component) {
        // wrap returns the scope unchanged, and its result is not used.
        wrap(component);
        // Storage is looked up before the account repository, and both come from the same scope.
        TokenStorage tokenStorage = component.getInstance(TokenStorage.class);
        AccountRepository accountRepository = component.getInstance(AccountRepository.class);
        return new TokenAuthenticator(tokenStorage, accountRepository);
    }

    @Override
    public boolean isLazy() {
        // Both flags report false for this factory.
        return false;
    }

    @Override
    public Scope wrap(Scope component) {
        return component;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
