/*
 * Adapts a Function1 into a ThrowingFunction, returning whatever the function returns.
 */
package unnamed;

public final class FunctionAdapter implements ThrowingFunction {
    public final Function1 function;

    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
