/*
 * Adapts a one-argument function to Consumer by passing each accepted value to the function. A
 * null result fails the not-null check.
 */
package unnamed;

public final class ConsumerAdapter2 implements Consumer {
    public final Function1 consumer;
    public ConsumerAdapter2(final Function1 consumer) {
        this.consumer = consumer;
    }
    @Override
    public final void accept(final Object it) {
        Intrinsics.checkNotNullExpressionValue(this.consumer.invoke(it), "invoke(...)");
    }
}
