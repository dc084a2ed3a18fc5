/*
 * Adapts a UnaryFunction to ItemConsumer: each accepted item goes to the function, and the result
 * is passed to NullChecks.checkValue and then dropped.
 */
package unnamed;

public final class ConsumerAdapter6 implements ItemConsumer {
    public final UnaryFunction function;

    @Override
    public final void accept(Object t) {
        Object result = this.function.apply(t);
        NullChecks.checkValue(result, "invoke(...)");
    }

    public ConsumerAdapter6(UnaryFunction function) {
        super();
        this.function = function;
    }
}
