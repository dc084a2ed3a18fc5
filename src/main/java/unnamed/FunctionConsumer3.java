/*
 * Adapts a Kotlin Function1 to a Consumer: accept calls the function and discards its result, but
 * throws if that result is null.
 */
package unnamed;

public final class FunctionConsumer3 implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }

    public FunctionConsumer3(Function1 function2) {
        this.function = function2;
    }
}
