/*
 * Passes each result to the stored function and discards the return value after checking it is
 * non-null.
 */
package unnamed;

public final class ResultConsumer3 implements Consumer {
    public final Function1 mapper;

    public ResultConsumer3(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final void accept(Object result) {
        Intrinsics.checkNotNullExpressionValue(this.mapper.invoke(result), "invoke(...)");
    }
}
