/*
 * State reducer that returns a copy of the previous BucketImagesViewState with its page id set to
 * pageId, filling the remaining copy arguments through copyWithDefaults$default.
 */
package unnamed;

public final class SetPageReducer extends Lambda<BucketImagesViewState> implements Function1<BucketImagesViewState, BucketImagesViewState> {
    public final long pageId;

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        Intrinsics.byte_(previousViewState, "previousViewState");
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, this.pageId, false, null, null, null, null, false, 1015, null);
    }

    public SetPageReducer(long pageId) {
        super(1);
        this.pageId = pageId;
    }
}
