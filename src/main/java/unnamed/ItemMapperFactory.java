/*
 * Singleton mapper that turns each Unit signal into the reducer that resets the selection in
 * BucketsViewState.
 */
package unnamed;

public final class ItemMapperFactory<T, R> implements ThrowingFunction {
    public static final ItemMapperFactory instance = new ItemMapperFactory<>();

    @Override
    public Object apply(Object obj) {
        return apply((Unit) obj);
    }

    public final Function1<BucketsViewState, BucketsViewState> apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        // The Unit value itself carries nothing and is not read.
        return ImageListReducers.instance.resetSelection();
    }
}
