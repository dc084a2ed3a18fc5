/*
 * Immutable holder for a bearer token, an account id and a username.
 */
package unnamed;

public final class Credentials {

    public final String bearerToken;

    public final String accountId;
    public final String username;

    public final String getAccountId() {
        return accountId;
    }

    public final String getBearerToken() {
        return bearerToken;
    }

    public final String getUsername() {
        return username;
    }

    /**
     * All three values must be non-null; a null fails here with an exception before any field is
     * set.
     */
    public Credentials(String bearerToken, String accountId, String username) {
        Intrinsics.checkNotNullParameter(bearerToken, "bearerToken");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(username, "username");

        this.bearerToken = bearerToken;
        this.accountId = accountId;
        this.username = username;
    }
}
