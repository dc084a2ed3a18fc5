/*
 * BiCombiner that forwards left and right unchanged to the wrapped Combiner and returns its
 * result.
 */
package unnamed;

public final class PairMergeFunction implements BiCombiner {

    public final Combiner delegate;

    @Override
    public final Object apply(Object left, Object right) {
        return this.delegate.combine(left, right);
    }

    public PairMergeFunction(Combiner delegate) {
        this.delegate = delegate;
    }

}
