package unnamed;

/* Exposes a two-argument function as a BiCombiner. */
public final class BiFunctionAdapter implements BiCombiner {
    /**
     * Every apply call delegates to this combiner.
     */
    public final Combiner function;

    public BiFunctionAdapter(Combiner combiner) {
        this.function = combiner;
    }

    @Override
    public final Object apply(Object t, Object u) {
        return this.function.combine(t, u);
    }
}
