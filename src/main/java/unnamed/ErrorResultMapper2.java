/*
 * Function reference that turns a Throwable into a MigrationRunner.MigrationState.Failed by
 * calling that class's constructor. getOwner, getName and getSignature describe the constructor
 * for reflection. INSTANCE is the shared object, which holds no state.
 */
package unnamed;

public final class ErrorResultMapper2 extends FunctionRef implements OneArgFunction<Throwable, MigrationRunner.MigrationState.Failed> {
  public static final ErrorResultMapper2 INSTANCE = new ErrorResultMapper2();

  @Override
  public final MigrationRunner.MigrationState.Failed invoke(Throwable throwable) {
    // A null throwable is rejected before the state is built.
    Intrinsics.checkNotNullParameter(throwable, "p1");
    return new MigrationRunner.MigrationState.Failed(throwable);
  }

  public ErrorResultMapper2() {
    super(1);
  }

  @Override
  public final DeclarationContainer getOwner() {
    return ClassReflection.getOrCreateKotlinClass(MigrationRunner.MigrationState.Failed.class);
  }

  @Override
  public final String getName() {
    return "<init>";
  }

  @Override
  public final String getSignature() {
    return "<init>(Ljava/lang/Throwable;)V";
  }
}
