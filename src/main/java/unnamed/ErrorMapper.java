/*
 * Function object that wraps a Throwable in a new SubscriptionState.Error and describes itself,
 * through Kotlin reflection metadata, as a reference to that class's constructor.
 */
package unnamed;

public final class ErrorMapper extends FunctionReference implements Function1<Throwable, SubscriptionStateProvider.SubscriptionState.Error> {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public ErrorMapper() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SubscriptionStateProvider.SubscriptionState.Error.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final SubscriptionStateProvider.SubscriptionState.Error invoke(Throwable p1) {
        // A null throwable is rejected here before construction, and every call returns a fresh
        // Error instance.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new SubscriptionStateProvider.SubscriptionState.Error(p1);
    }
}
