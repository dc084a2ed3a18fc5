/*
 * Adapts a Function1 to the Function interface by passing each apply argument straight to invoke
 * and returning its result.
 */
package unnamed;

public final class ApplyFunction4 implements Function {
    public final Function1 function;

    public ApplyFunction4(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(final Object p0) {
        return this.function.invoke(p0);
    }
}
