/*
 * Binds one MigrationPresenter as a one-argument callable. invoke casts its argument to Throwable
 * and passes it through Intrinsics.checkParameterIsNotNull. It then hands the argument, with the
 * bound receiver, to MigrationPresenter.accessOnError and returns Unit.INSTANCE. The name and
 * signature strings describe that target as onError taking a Throwable.
 */
package unnamed;

public final class OnErrorReference extends FunctionReference implements Function1 {
    public OnErrorReference(MigrationPresenter migrationPresenter) {
        super(1, migrationPresenter);
    }

    @Override
    public final String getName() {
        return "onError";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(MigrationPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        MigrationPresenter.accessOnError((MigrationPresenter) this.receiver, th);
    }
}
