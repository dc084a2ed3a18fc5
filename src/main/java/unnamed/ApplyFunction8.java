/*
 * A two-argument function, shared through INSTANCE, that calls the given Function1 on the value
 * and returns its result.
 */
package unnamed;

public final class ApplyFunction8 extends FunctionBase implements Combiner {

    public final Object apply(Object value, Function1 f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return f.invoke(value);
    }

    public static final ApplyFunction8 INSTANCE = new ApplyFunction8();

    public ApplyFunction8() {
        super(2);
    }

    @Override
    public Object apply(Object value, Object f) {
        return apply(value, (Function1) f);
    }
}
