/*
 * Adapts a Function1 to ThrowingFunction by passing apply's argument to invoke and returning its
 * result.
 */
package unnamed;

public final class FunctionAdapter6 implements ThrowingFunction {
    public final Function1 function;

    public FunctionAdapter6(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
