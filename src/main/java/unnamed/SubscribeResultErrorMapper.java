/*
 * A singleton function object that turns a Throwable into a SubscriptionState.Error. Through
 * getName, getOwner and getSignature it describes itself as a reference to that class's
 * constructor taking a Throwable.
 */
package unnamed;

/**
 * Function reference to the subscription state Error constructor, wrapping any throwable.
 */
public final class SubscribeResultErrorMapper extends FunctionReference implements Function1<Throwable, SubscriptionStateProvider.SubscriptionState.Error> {
    public static final SubscribeResultErrorMapper instance = new SubscribeResultErrorMapper();

    public SubscribeResultErrorMapper() {
        // Arity 1: the function takes one argument.
        super(1);
    }

    @Override
    public final SubscriptionStateProvider.SubscriptionState.Error invoke(Throwable th) {
        // A null throwable fails here, before any Error is built.
        Intrinsics.checkNotNullParameter(th, "p1");
        return new SubscriptionStateProvider.SubscriptionState.Error(th);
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
}
