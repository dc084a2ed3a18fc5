/*
 * Function reference to the Failure constructor: invoke wraps a non-null Throwable in a new
 * BalanceUpdateState.Failure.
 */
package unnamed;

public final class ThrowableToErrorMapper extends FunctionReference implements Function1<Throwable, SubscriptionStateProvider.BalanceUpdateState.Failure> {
    /**
     * Shared singleton; the reference captures no receiver, so one instance serves every caller.
     */
    public static final ThrowableToErrorMapper instance = new ThrowableToErrorMapper();

    @Override
    public final SubscriptionStateProvider.BalanceUpdateState.Failure invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "p1");
        return new SubscriptionStateProvider.BalanceUpdateState.Failure(th);
    }

    public ThrowableToErrorMapper() {
        super(1);
    }

    @Override
    public final String getName() {
        // "<init>" is the JVM name for a constructor, matching the signature below, which
        // describes Failure's constructor that takes a Throwable.
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SubscriptionStateProvider.BalanceUpdateState.Failure.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }
}
