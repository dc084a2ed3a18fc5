/*
 * Adapts a Combiner to BiCombiner by passing both arguments to combine in the same order.
 */
package unnamed;

public final class CombineFunction implements BiCombiner {

    public final Combiner combiner;

    public CombineFunction(Combiner combiner) {
        this.combiner = combiner;
    }

    @Override
    public final Object apply(Object obj1, Object obj2) {
        return this.combiner.combine(obj1, obj2);
    }
}
