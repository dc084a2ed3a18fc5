/*
 * Bound function reference: getName, getOwner and getSignature describe it to Kotlin reflection as
 * refreshToken on AccountRepository. invoke rejects a null token and returns the Completable from
 * updateToken on the bound repository.
 */
package unnamed;

/**
 * Function reference to AccountRepository.refreshToken, bound to one repository instance.
 */
public final class RefreshTokenReference extends FunctionReference implements Function1<String, Completable> {
    public RefreshTokenReference(AccountRepository authRepository) {
        super(1, authRepository);
    }

    @Override
    public final String getName() {
        return "refreshToken";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AccountRepository.class);
    }

    @Override
    public final String getSignature() {
        return "refreshToken(Ljava/lang/String;)Lio/reactivex/Completable;";
    }

    @Override
    public final Completable invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "p1");
        return ((AccountRepository) this.receiver).updateToken(str);
    }
}
