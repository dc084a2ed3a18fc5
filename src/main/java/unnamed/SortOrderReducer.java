/*
 * Reducer for the bucket images view state: do__3 returns the copy that copyWithDefaults$default
 * builds from the previous state, with the stored sort order as the sort order argument.
 */
package unnamed;

public final class SortOrderReducer extends kBa<BucketImagesViewState> implements OAa<BucketImagesViewState, BucketImagesViewState> {

    public final SortOrder sortOrderSource;

    @Override
    public final BucketImagesViewState do__3(BucketImagesViewState previousViewState) {
        jBa.byte_(previousViewState, "previousViewState");

        return BucketImagesViewState.copyWithDefaults$default(
                previousViewState,
                false,
                false,
                null,
                null,
                false,
                sortOrderSource,
                null,
                null,
                null,
                false,
                991,
                null
        );
    }

    /**
     * The sort order is fixed at construction, so one reducer instance always applies the same
     * order.
     */
    public SortOrderReducer(SortOrder sortOrder) {
        super(1);
        sortOrderSource = sortOrder;
    }
}
