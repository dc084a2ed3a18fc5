/*
 * Wraps a Throwable in a UserInteractor.CheckUserResult.ErrorResult as a function object, with
 * INSTANCE as a shared instance. The name, owner and signature methods describe the target as
 * ErrorResult's constructor that takes one Throwable.
 */
package unnamed;

public final class ErrorWrapperFunction extends FunctionReference implements Function1<Throwable, UserInteractor.CheckUserResult.ErrorResult> {
    public static final ErrorWrapperFunction INSTANCE = new ErrorWrapperFunction();

    public ErrorWrapperFunction() {
        super(1);
    }

    @Override
    public final UserInteractor.CheckUserResult.ErrorResult invoke(Throwable p1) {
        // A null p1 throws here, so ErrorResult is never built with a null cause.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return new UserInteractor.CheckUserResult.ErrorResult(p1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(UserInteractor.CheckUserResult.ErrorResult.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }
}
