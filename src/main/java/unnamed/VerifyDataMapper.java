/*
 * For each access token, builds a bearer header from it, obtains the verify request as a Single
 * through the repository, and maps its answer with a BearerTokenMapper holding this mapper and the
 * token.
 */
package unnamed;

/**
 * Asks the server about the access token from the sign-in redirect; BearerTokenMapper checks the
 * answer against the sign-in request and pairs it with the token.
 */
public final class VerifyDataMapper<T, R> implements ThrowingFunction<String, Single<BitmapPoints<VerifyData, String>>> {
    public final KloudlessAuthRepository repository;

    public VerifyDataMapper(KloudlessAuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Single<BitmapPoints<VerifyData, String>> apply(String accessToken) {
        // A null token fails here, before any request is built.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        return KloudlessAuthRepository.getRepository(this.repository).getVerifyTokenSingle(KloudlessAuthRepository.bearerToken(this.repository, accessToken)).map(new BearerTokenMapper<>(this, accessToken));
    }
}
