/*
 * Adapts a one-argument function to a Consumer: each accept calls invoke3, requires a non-null
 * result and discards it.
 */
package unnamed;

public final class ConsumerAdapter7 implements Consumer {

    public final Function1 function;

    public ConsumerAdapter7(Function1 delegate) {
        this.function = delegate;
    }

    @Override
    public final void accept(Object o) {
        Object result = function.invoke3(o);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
