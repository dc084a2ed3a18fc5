/*
 * Adapts a Function2 to BiCombiner by passing both arguments straight to invoke and returning its
 * result unchanged.
 */
package unnamed;

/**
 * A two-argument function used as the accumulator of a scan.
 */
public final class ReducerCombiner<T1, T2, R> implements BiCombiner<T1, T2, R> {
    public final Function2<T1, T2, R> function;

    public ReducerCombiner(Function2<T1, T2, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T1 t1, T2 t2) {
        return function.invoke(t1, t2);
    }
}
