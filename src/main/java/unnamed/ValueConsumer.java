package unnamed;

/**
 * Runs the function for its effect; a null result throws.
 */
public final class ValueConsumer implements Consumer {
    public final Function1 function;

    public ValueConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
