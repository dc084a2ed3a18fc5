/*
 * Adapts a Function1 to ThrowingFunction: apply forwards its argument to the wrapped function and
 * returns that result.
 */
package unnamed;

public final class FunctionAdapter3 implements ThrowingFunction {
    public final Function1 function;

    public FunctionAdapter3(Function1 function1) {
        this.function = function1;
    }

    @Override // unnamed.ThrowingFunction
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
