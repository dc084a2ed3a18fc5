package unnamed;

/**
 * Adapts a Function1 to a Consumer: accept invokes the function, passes the result to
 * Intrinsics.try_ and then discards it.
 */
public final class FunctionConsumer6 implements Consumer {
    public final Function1 function;

    public FunctionConsumer6(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = this.function.invoke(t);
        Intrinsics.try_(invoke, "invoke(...)");
    }
}
