/*
 * Wraps a Repository.Listener as a one-argument Kotlin function reference. invoke unboxes the
 * Boolean argument, passes it to changeStateLicense and returns Unit. getName, getOwner and
 * getSignature describe that target method.
 */
package unnamed;

public final class LicenseStateFunction extends FunctionReference implements Function1 {
    public final void invokeLicenseState(boolean p1) {
        ((Repository.Listener) this.receiver).changeStateLicense(p1);
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails on unboxing and a non-Boolean fails on the cast, so the listener
        // is never reached.
        this.invokeLicenseState(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public LicenseStateFunction(Repository.Listener listener) {
        super(1, listener);
    }

    @Override
    public final String getName() {
        return "changeStateLicense";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Repository.Listener.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one boolean parameter and a void return.
        return "changeStateLicense(Z)V";
    }
}
