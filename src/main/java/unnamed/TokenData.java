/*
 * Immutable holder of one token response. The constructor checks only the two tokens for null.
 */
package unnamed;

/**
 * The tokens that a sign-in or a refresh returns, as TokenStorage saves them: expiresIn is the
 * lifetime in seconds from now.
 */
public final class TokenData {
    public final String accessToken;
    public final String tokenType;
    public final long expiresIn;
    public final String refreshToken;
    public final String scope;

    public TokenData(String accessToken, String tokenType, long expiresIn, String refreshToken, String scope) {
        // tokenType and scope are not checked, so they may be null. expiresIn is taken as given,
        // zero or negative included.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
