/*
 * Function1 mapping the previous BucketsViewState to a copy that carries this reducer's sort
 * order, built through BucketsViewState.copyWithDefaults; a null previous state is rejected.
 */
package unnamed;

public final class SortReducer extends FunctionBase<BucketsViewState> implements Function1<BucketsViewState, BucketsViewState> {

    public final SortOrder sortOrder;

    @Override
    public final BucketsViewState invoke(BucketsViewState previousViewState) {
        Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
        return BucketsViewState.copyWithDefaults(previousViewState, false, this.sortOrder, null, null, null, false, false, 125, null);
    }

    public SortReducer(SortOrder sortOrder) {
        // super(1) gives FunctionBase an arity of one, matching invoke's single parameter.
        super(1);
        this.sortOrder = sortOrder;
    }
}
