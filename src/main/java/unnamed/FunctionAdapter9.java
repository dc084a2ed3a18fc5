/*
 * Adapts a Function1 to ThrowingFunction: apply hands its argument to invoke3 and returns the
 * result unchanged.
 */
package unnamed;

public final class FunctionAdapter9 implements ThrowingFunction {
    public final Function1 function;

    @Override
    public final Object apply(Object value) {
        Function1 target = this.function;
        Object result = target.invoke3(value);
        return result;
    }

    public FunctionAdapter9(Function1 function1) {
        super();
        this.function = function1;
    }
}
