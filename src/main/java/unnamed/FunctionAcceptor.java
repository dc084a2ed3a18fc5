/*
 * Consumer that invokes the wrapped Function1 on each value, discarding the result but throwing if
 * it is null.
 */
package unnamed;

public final class FunctionAcceptor implements Consumer {
    public final Function1 function;

    public FunctionAcceptor(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
