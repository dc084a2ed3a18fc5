/*
 * Adapts a Function1 into a Consumer by calling the function on each accepted value.
 */
package unnamed;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The returned value is only checked to be non-null and then dropped.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
