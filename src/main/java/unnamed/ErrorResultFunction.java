/*
 * A single shared instance serves wherever a function from Throwable to ErrorResult is needed, and
 * each invoke builds a new ErrorResult.
 */
package unnamed;

/**
 * Function object equal to the constructor reference of UserInteractor.CheckUserResult.ErrorResult; it wraps a
 * throwable into a failure status.
 */
public final class ErrorResultFunction extends FunctionReference implements Function1<Throwable, UserInteractor.CheckUserResult.ErrorResult> {
  public static final ErrorResultFunction INSTANCE = new ErrorResultFunction();

  public ErrorResultFunction() {
    super(1);
  }

  @Override
  public final String getName() {
    return "<init>";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(UserInteractor.CheckUserResult.ErrorResult.class);
  }

  @Override
  public final String getSignature() {
    // getName, getOwner and getSignature together describe ErrorResult's constructor taking one
    // Throwable, for Kotlin reflection.
    return "<init>(Ljava/lang/Throwable;)V";
  }

  @Override
  public final UserInteractor.CheckUserResult.ErrorResult invoke(Throwable throwable) {
    // A null argument is rejected here under the parameter name p1, before any result is built.
    Intrinsics.checkParameterIsNotNull(throwable, "p1");
    return new UserInteractor.CheckUserResult.ErrorResult(throwable);
  }
}
