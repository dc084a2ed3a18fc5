/*
 * Used as a function from the local token lookup to a Completable. The two known result kinds
 * decide whether a server update runs or an error is returned.
 */
package unnamed;

/**
 * Exchanges a stored refresh token for new tokens through the account repository; with no
 * refresh token stored there is nothing to exchange, and the refresh fails.
 */
public final class TokenRefresher<T, R> implements ThrowingFunction<AccountAuthenticator.LocalTokenResult, CompletableSource> {
    public final AccountAuthenticator source;

    public TokenRefresher(AccountAuthenticator accountAuthenticator) {
        this.source = accountAuthenticator;
    }

    @Override
    public final CompletableSource apply(AccountAuthenticator.LocalTokenResult it) {
        // The token found locally goes to the repository's updateToken, and the Completable it
        // returns is what completes or fails the refresh.
        if (it instanceof AccountAuthenticator.LocalTokenResult.ExistingToken) {
            String token = ((AccountAuthenticator.LocalTokenResult.ExistingToken) it).getToken();
            return AccountAuthenticator.access$getAccountRepository$p(this.source).updateToken(token);
        } else if (it instanceof AccountAuthenticator.LocalTokenResult.NoToken) {
            // The failure is returned as an error Completable rather than thrown, so it reaches
            // subscribers as an onError.
            return Completable.error(new IllegalArgumentException("Can't get refresh token"));
        }
        // Any other LocalTokenResult subtype ends here with an exception thrown from apply.
        throw new NoWhenBranchMatchedException();
    }
}
