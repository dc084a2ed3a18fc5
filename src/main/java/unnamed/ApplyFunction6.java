/*
 * Singleton two-argument function that applies the given Function1 to the first argument and
 * returns its result.
 */
package unnamed;

public final class ApplyFunction6 extends FunctionBase implements Combiner {

    public static final ApplyFunction6 INSTANCE;

    public final Object apply(Object $this$apply, Function1 f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        return f.invoke3($this$apply);
    }

    public ApplyFunction6() {
        super(2);
    }
    static {
        ApplyFunction6 instance = new ApplyFunction6();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object o, Object o1) {
        return this.apply(o, (Function1) o1);
    }
}
