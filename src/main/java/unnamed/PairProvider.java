/*
 * Service binding that builds a new TokenAuthenticator2 from the scope's TokenStorage and
 * AccountRepository instances. wrap returns the scope unchanged, and isLazy and isAvailable both
 * report false.
 */
package unnamed;

public final class PairProvider implements ServiceBinding<TokenAuthenticator2> {
    public PairProvider() {
    }

    @Override
    public TokenAuthenticator2 create(ServiceScope provider) {
        // wrap returns its argument, so both lookups use the scope that was passed in.
        ServiceScope provider2 = wrap(provider);
        return new TokenAuthenticator2(
            provider2.getInstance(TokenStorage.class),
            provider2.getInstance(AccountRepository.class)
        );
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope provider) {
        return provider;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
