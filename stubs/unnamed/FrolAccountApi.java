/*
 * Stand-in for the accounts framework's token API (the sign-in service is not rebuilt here): the
 * two calls that the app makes, declared for the app's Retrofit, which sends them to the OAuth
 * URL that the account module binds (the setting account_server_url: AccountServer on this
 * machine). When nothing answers there, the sign-in ends in its error result.
 */
package unnamed;

public interface FrolAccountApi {
    Companion Companion = new Companion();

    /** Exchanges the code of the sign-in redirect for tokens. */
    @tNa("token")
    Single<TokenResponse> getToken(@FormField("grant_type") String grantType,
                                   @FormField("client_id") String clientId,
                                   @FormField("code") String code);

    /** Exchanges a refresh token for new tokens. */
    @tNa("token")
    Single<TokenResponse> refreshToken(@FormField("grant_type") String grantType,
                                       @FormField("client_id") String clientId,
                                       @FormField("refresh_token") String refreshToken);

    /**
     * The calls with their defaults: bit 1 of mask takes the grant type, bit 2 leaves out the
     * client id (the app's client id goes with the sign-in page).
     */
    final class Companion {
        public Single<TokenResponse> getToken$default(FrolAccountApi api, String grantType, String clientId,
                                                      String code, int mask, Object marker) {
            return api.getToken((mask & 1) != 0 ? "authorization_code" : grantType,
                    (mask & 2) != 0 ? null : clientId, code);
        }

        public Single<TokenResponse> refreshToken(FrolAccountApi api, String grantType, String clientId,
                                                  String refreshToken, int mask, Object marker) {
            return api.refreshToken((mask & 1) != 0 ? "refresh_token" : grantType,
                    (mask & 2) != 0 ? null : clientId, refreshToken);
        }
    }
}
