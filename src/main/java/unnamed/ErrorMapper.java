package unnamed;

/**
 * Reference to the SubscribeResult.Error constructor, which wraps a throwable into an error
 * result.
 */
public final class ErrorMapper extends FunctionReference implements Function1<Throwable, SubscribeContract.SubscribeResult.Error> {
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
        return Reflection.getOrCreateKotlinClass(SubscribeContract.SubscribeResult.Error.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final SubscribeContract.SubscribeResult.Error invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The argument must be non-null. A new Error is created for every throwable.
        return new SubscribeContract.SubscribeResult.Error(p1);
    }
}
