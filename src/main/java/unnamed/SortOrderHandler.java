/*
 * Function reference that takes a sort order and asks the bound ImageListReducers for the function
 * that re-sorts the buckets view state.
 */
package unnamed;

public final class SortOrderHandler extends FunctionReference implements Function1<SortOrder, Function1<? super BucketsViewState, ? extends BucketsViewState>> {
    @Override
    public final Function1<BucketsViewState, BucketsViewState> invoke(SortOrder p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return ((ImageListReducers) this.receiver).sortBy(p1);
    }

    @Override
    public final String getName() {
        return "onSortOrderChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageListReducers.class);
    }

    @Override
    public final String getSignature() {
        return "onSortOrderChanged(Lcom/mitavik/mobile/gallery/data/entity/SortOrder;)Lkotlin/jvm/functions/Function1;";
    }

    public SortOrderHandler(ImageListReducers imageListReducers) {
        // Arity 1 matches the single SortOrder parameter, and the reducers object becomes the
        // receiver that invoke casts and calls.
        super(1, imageListReducers);
    }

}
