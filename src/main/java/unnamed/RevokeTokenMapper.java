/*
 * Maps each Credentials value to a Completable that revokes its bearer token, using the repository
 * obtained through KloudlessAuthRepository.getRepository from the given service.
 */
package unnamed;

public final class RevokeTokenMapper<T, R> implements ThrowingFunction<Credentials, CompletableSource> {
    public final KloudlessAuthRepository service;

    @Override
    public final Completable apply(Credentials data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return KloudlessAuthRepository.getRepository(service).getRevokeTokenCompletable(data.getBearerToken());
    }

    public RevokeTokenMapper(KloudlessAuthRepository service) {
        this.service = service;
    }
}
