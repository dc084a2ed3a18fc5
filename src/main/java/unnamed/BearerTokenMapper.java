/*
 * Turns a VerifyData value into the result of saving it as sign-in data, using the repository held
 * by the given service and the bearer token captured at construction. The untyped apply casts its
 * argument to VerifyData and hands it to the typed overload.
 */
package unnamed;

public final class BearerTokenMapper<T, R> implements ThrowingFunction {
    public final String bearerToken;
    public final VerifyDataMapper service;

    public BearerTokenMapper(VerifyDataMapper verifyDataMapper, String str) {
        this.service = verifyDataMapper;
        this.bearerToken = str;
    }

    @Override
    public Object apply(Object obj) {
        return apply((VerifyData) obj);
    }

    public final BitmapPoints<VerifyData, String> apply(VerifyData it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        KloudlessAuthRepository repository = this.service.repository;
        String bearerToken = this.bearerToken;
        // A null token stops the call here, before anything reaches the repository.
        Intrinsics.checkExpressionValueIsNotNull(bearerToken, "bearerToken");
        return KloudlessAuthRepository.saveSignInData(repository, it, bearerToken);
    }
}
