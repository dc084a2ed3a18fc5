/*
 * Attaches a bearer token to outgoing requests and retries after a 401. intercept blocks to read
 * the stored access token and adds Authorization and Content-Type headers. On a 401 response,
 * process runs getRefreshTokenSingle, which exchanges the refresh token through AccountRepository
 * and rereads the access token, then rebuilds the request with the new token. Both paths block the
 * calling thread.
 */
package unnamed;

import java.io.IOException;

public final class TokenAuthenticator2 implements Interceptor, ExchangeFunction {
    public final TokenStorage tokenRepository;
    public final AccountRepository accountRepository;

    /**
     * Exchanges the stored refresh token through the account repository, then reads the access
     * token that the exchange stored.
     */
    public final Single<String> getRefreshTokenSingle() {
        Single<String> refreshToken = this.tokenRepository.getRefreshToken().toSingle();
        RefreshTokenFunction refreshFunction = new RefreshTokenFunction(this.accountRepository);
        Single<String> result = refreshToken.flatMapCompletable(new ProjectionFunction(refreshFunction)).andThen(this.tokenRepository.getToken().toSingle());
        Intrinsics.checkNotNullExpressionValue(result, "tokenRepository.getRefre…ry.getToken().toSingle())");
        return result;
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // blockingGet waits on the calling thread until the stored token is available.
        String token = (String) this.tokenRepository.getToken().blockingGet();
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a request that already carries these headers ends up with both
        // values.
        builder.addHeader("Authorization", "Bearer " + token);
        builder.addHeader("Content-Type", "application/json");
        Request authorizedRequest = builder.build();
        RawResponse result = chain.proceed(authorizedRequest);
        Intrinsics.checkNotNullExpressionValue(result, "chain.proceed(request)");
        return result;
    }

    @Override
    public Request process(Route route, RawResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Request request;
        // Any code other than 401 returns the response's original request unchanged.
        if (response.code() != 401) {
            request = response.request();
        } else {
            // If the refresh fails, ErrorMapper3 supplies the value used as the token.
            String token = (String) this.getRefreshTokenSingle().onErrorReturn(ErrorMapper3.INSTANCE).blockingGet();
            Request.Builder builder = response.request().newBuilder();
            // header replaces earlier values, unlike addHeader in intercept, so the retry carries
            // only the refreshed token.
            builder.header("Authorization", "Bearer " + token);
            builder.header("Content-Type", "application/json");
            request = builder.build();
        }

        return request;
    }

    public TokenAuthenticator2(TokenStorage tokenRepository, AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.tokenRepository = tokenRepository;
        this.accountRepository = accountRepository;
    }
}
