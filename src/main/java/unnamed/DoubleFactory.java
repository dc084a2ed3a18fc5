/*
 * Stateless singleton whose create wraps a long in a new LoadStateReducerSource and returns it
 * typed as a Predicate2 of load-state reducers.
 */
package unnamed;

public final class DoubleFactory {

    public static final DoubleFactory INSTANCE = new DoubleFactory();

    public final Predicate2<Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>> create(long value) {
        return (Predicate2) (new LoadStateReducerSource(value));
    }
}
