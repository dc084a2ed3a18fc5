package unnamed;

/**
 * Function reference to AuthRepository.refreshToken, bound to one repository instance.
 */
public final class RefreshTokenReference extends FunctionReference implements Function1<String, Completable> {
    public RefreshTokenReference(AuthRepository authRepository) {
        super(1, authRepository);
    }

    @Override
    public final String getName() {
        return "refreshToken";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AuthRepository.class);
    }

    @Override
    public final String getSignature() {
        // Must stay in step with the real method signature, because reflection reports this text.
        return "refreshToken(Ljava/lang/String;)Lio/reactivex/Completable;";
    }

    @Override
    public final Completable invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "p1");
        return ((AuthRepository) this.receiver).refreshToken(str);
    }
}
