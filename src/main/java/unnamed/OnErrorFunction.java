/*
 * Wraps a MigrationPresenter as a one-argument function. invoke casts its argument to Throwable
 * and passes it with this.c to MigrationPresenter.accessOnError, then returns Unit. d, e and g
 * report the name, owning class and signature of onError.
 */
package unnamed;

public final class OnErrorFunction extends iBa implements Function1 {
    public OnErrorFunction(MigrationPresenter migrationPresenter) {
        super(1, migrationPresenter);
    }

    @Override
    public final String d() {
        return "onError";
    }

    @Override
    public final PBa e() {
        return Reflection.public_(MigrationPresenter.class);
    }

    @Override
    public final String g() {
        return "onError(Ljava/lang/Throwable;)V";
    }

    public final void handleError(Throwable th) {
        Intrinsics.byte_(th, "p1");
        MigrationPresenter.accessOnError((MigrationPresenter) this.c, th);
    }

    @Override
    public Object invoke(Object th) {
        handleError((Throwable) th);
        return Unit.INSTANCE;
    }
}
