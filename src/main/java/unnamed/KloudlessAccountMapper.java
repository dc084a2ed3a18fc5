/*
 * Turns a pair of verify data and a token string into a request for the account whose id comes
 * from the verify data. The request is authorized with a bearer token built from the string. Its
 * response is mapped through EventSender, which gets this mapper and the pair.
 */
package unnamed;

public final class KloudlessAccountMapper<T, R> implements ThrowingFunction<BitmapPoints<VerifyData, String>, Single<Unit>> {

    public final KloudlessAuthRepository repository;

    @Override
    public final Single<Unit> apply(BitmapPoints<VerifyData, String> pair) {
        NullChecks.checkNotNullParameter(pair, "pair");
        return KloudlessAuthRepository.getRepository(this.repository).
                getKloudlessAccountSingle(KloudlessAuthRepository.bearerToken(this.repository, pair.getSecond()), pair.getFirst().getAccountId()).map(new EventSender<>(this, pair));
    }

    public KloudlessAccountMapper(KloudlessAuthRepository kloudlessAuthRepository) {
        this.repository = kloudlessAuthRepository;
    }
}
