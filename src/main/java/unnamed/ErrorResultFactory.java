/*
 * A singleton function reference to the StateHolder.State.Error constructor: invoke wraps a
 * Throwable in a new Error state, while the owner, name and signature methods describe that
 * constructor for reflection.
 */
package unnamed;

public final class ErrorResultFactory extends FunctionReference implements Function1<Throwable, StateHolder.State.Error> {
    public static final ErrorResultFactory INSTANCE = new ErrorResultFactory();

    public ErrorResultFactory() {
        // One is the arity: a single Throwable parameter.
        super(1);
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(StateHolder.State.Error.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/Throwable;)V";
    }

    @Override
    public final StateHolder.State.Error invoke(Throwable p1) {
        return new StateHolder.State.Error(p1);
    }
}
