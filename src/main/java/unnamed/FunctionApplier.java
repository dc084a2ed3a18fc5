/*
 * Shared two-argument function that applies its second argument, a one-argument function, to its
 * first and returns the result.
 */
package unnamed;

public final class FunctionApplier extends FunctionBase implements Combiner {
    public static final FunctionApplier instance;

    /**
     * Only f is checked; the receiver may be null.
     */
    public final Object invokeOn(Object receiver$0, Function1 f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return f.invoke3(receiver$0);
    }

    static {
        instance = new FunctionApplier();
    }

    public FunctionApplier() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invokeOn(o, (Function1) o1);
    }
}
