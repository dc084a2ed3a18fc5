/*
 * Returns a copy of the previous load state whose date-added range is stretched to reach the given
 * image's date.
 */
package unnamed;

/**
 * Widens the date range of the load state to include the given image's date added.
 */
public final class CropReducer extends Lambda<ImagesLoadState.LoadState>
        implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    public final BucketImage limits;

    @Override
    public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState loadState) {
        // A date already inside the range leaves it unchanged; e.g. range 10..20 with date 15
        // stays 10..20.
        Intrinsics.checkParameterIsNotNull(loadState, "previousState");
        // Mask 127 keeps the first seven fields from the previous state; only the max and min date
        // change. E.g. range 10..20 and image date 25 gives 10..25.
        return ImagesLoadState.LoadState.copy$default(loadState, false, false, false, false, false, null, null,
                Math.max(loadState.getMaxDateAdded(), this.limits.getDateAdded()),
                Math.min(loadState.getMinDateAdded(), this.limits.getDateAdded()), 127, null);
    }

    public CropReducer(BucketImage image) {
        super(1);
        this.limits = image;
    }
}
