/*
 * Adds a bearer token to outgoing requests, and rebuilds a request with a refreshed token when its
 * response carries 401. intercept reads the stored token, while process refreshes it through the
 * account repository. Both block the calling thread until the token is available.
 */
package unnamed;

import java.io.IOException;

public final class TokenAuthenticator implements HttpInterceptor, ExchangeFunction {

    public final TokenStorage tokenRepository;
    public final AccountRepository accountRepository;

    public TokenAuthenticator(TokenStorage tokenRepository, AccountRepository accountRepository) {
        NullChecks.checkParameterNotNull(tokenRepository, "tokenRepository");
        NullChecks.checkParameterNotNull(accountRepository, "accountRepository");
        this.tokenRepository = tokenRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Reads the stored refresh token, passes it to the account repository's refresh, and only
     * after that Completable finishes reads the token again. The value returned is therefore the
     * one stored by the refresh.
     */
    public final Single<String> refreshToken() {
        Single refreshToken = tokenRepository.getRefreshToken().toSingle();
        RefreshTokenReference refresh = new RefreshTokenReference(accountRepository);
        Single result = refreshToken.flatMapCompletable(new FunctionAdapter(refresh))
                .andThen(tokenRepository.getToken().toSingle());
        NullChecks.checkExpressionNotNull(result, "tokenRepository.getRefre\u2026ry.getToken().toSingle())");
        return result;
    }

    @Override
    public RawResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        NullChecks.checkParameterNotNull(chain, "chain");
        HttpRequest newRequest = chain.request();
        // blockingGet waits on the calling thread for the stored token, which is then sent as
        // Bearer plus that value.
        String token = tokenRepository.getToken().blockingGet();
        HttpRequest.Builder builder = newRequest.newBuilder();
        builder.addHeader("Authorization", "Bearer " + token);
        RawResponse response = chain.proceed(builder.build());
        NullChecks.checkExpressionNotNull(response, "chain.proceed(request)");
        return response;
    }

    @Override
    public HttpRequest process(HttpRoute route, RawResponse response) {
        NullChecks.checkParameterNotNull(response, "response");
        HttpRequest request;
        int code = response.code();
        // Only 401 triggers a refresh; any other code yields the request that produced the
        // response, unchanged.
        if (code != 401) {
            request = response.request();
        } else {
            // The refresh blocks this thread, and the rebuilt request carries the new token in its
            // Authorization header.
            String token = refreshToken().blockingGet();
            HttpRequest.Builder builder = response.request().newBuilder();
            builder.header("Authorization", "Bearer " + token);
            request = builder.build();
        }
        return request;
    }
}
