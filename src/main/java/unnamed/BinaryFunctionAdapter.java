/*
 * Adapts a two-argument Combiner to BiFunction: apply passes both arguments to invoke and returns
 * its result unchanged.
 */
package unnamed;

public final class BinaryFunctionAdapter implements BiFunction {
    public final Combiner function;

    public BinaryFunctionAdapter(Combiner combiner) {
        this.function = combiner;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        return this.function.invoke(t1, t2);
    }
}
