/*
 * Consumer that calls the wrapped function with each result and passes its return value to
 * Intrinsics.try_.
 */
package unnamed;

public final class ResultConsumer implements Consumer {
    public final Function1 delegate;

    @Override
    public final void accept(Object result) {
        Intrinsics.try_(this.delegate.invoke(result), "invoke(...)");
    }

    public ResultConsumer(Function1 delegate) {
        this.delegate = delegate;
    }
}
