/*
 * Wraps a function as a reference to Function1.invoke. Each call casts its argument to Throwable,
 * rejects null, passes it to the wrapped function and returns Unit.
 */
package unnamed;

public final class ThrowableFunction extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "invoke";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Function1.class);
    }

    @Override
    public final String getSignature() {
        return "invoke(Ljava/lang/Object;)Ljava/lang/Object;";
    }

    public ThrowableFunction(Function1 function1) {
        super(1, function1);
    }

    @Override
    public Object invoke(Object obj) {
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * A non-Throwable argument fails in invoke's cast, and null fails the check here before
     * reaching the receiver.
     */
    public final void handleError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((Function1) this.receiver).invoke(th);
    }
}
