/*
 * Turns a token expiry result into a Single that checks the token. An ExistingExpiry hands its
 * date and the held authenticator to AccountAuthenticator.checkTokenExpiryOf; NoExpiry throws
 * IllegalArgumentException, and any other subtype throws NoWhenBranchMatchedException.
 */
package unnamed;

public final class ExpireDateMapper<T, R> implements Function {
    public final AccountAuthenticator source;

    public ExpireDateMapper(AccountAuthenticator accountAuthenticator) {
        this.source = accountAuthenticator;
    }

    @Override
    public Object apply(Object o) {
        // The untyped entry casts, so an argument of another type throws ClassCastException.
        return apply((AccountAuthenticator.TokenExpiryResult) o);
    }

    public final Single<AccountAuthenticator.CheckTokenResult> apply(AccountAuthenticator.TokenExpiryResult it) {

        if (it instanceof AccountAuthenticator.TokenExpiryResult.ExistingExpiry) {
            return AccountAuthenticator.checkTokenExpiryOf(this.source, ((AccountAuthenticator.TokenExpiryResult.ExistingExpiry) it).getDate());
        } else if (!(it instanceof AccountAuthenticator.TokenExpiryResult.NoExpiry)) {
            // Thrown at once, not emitted as a Single error.
            throw new NoWhenBranchMatchedException();
        } else {
            throw new IllegalArgumentException("Can't get expire date");
        }
    }
}
