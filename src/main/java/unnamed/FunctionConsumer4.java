/*
 * Runs a Function1 for each consumed value and discards the result. The Kotlin null check throws
 * if the function returns null.
 */
package unnamed;

public final class FunctionConsumer4 implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object o) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(o), "invoke(...)");
    }

    public FunctionConsumer4(Function1 function) {
        this.function = function;
    }
}
