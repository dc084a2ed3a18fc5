/*
 * Two-argument function that applies its second argument, a one-argument function, to its first.
 * INSTANCE is the shared instance.
 */
package unnamed;

public final class ApplyFunction extends FunctionBase implements Combiner {
    public static final ApplyFunction INSTANCE = new ApplyFunction();

    /**
     * Only f is checked for null; the receiver, null included, goes to f unchanged.
     */
    public final Object applyTo(Object receiver, Function1 f) {
        Intrinsics.checkNotNullParameter(f, "f");
        return f.invoke(receiver);
    }

    public ApplyFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object value, Object function) {
        return applyTo(value, (Function1) function);
    }
}
