/*
 * Shared, stateless reducer that returns a copy of the bucket images view state with its choice
 * cleared.
 */
package unnamed;

public final class ViewStateReducer extends Lambda<BucketImagesViewState> implements UnaryFunction<BucketImagesViewState, BucketImagesViewState> {

    public static final ViewStateReducer INSTANCE = new ViewStateReducer();

    public ViewStateReducer() {
        super(1);
    }

    @Override
    public final BucketImagesViewState invoke(BucketImagesViewState previousViewState) {
        NullChecks.checkNotNullParameter(previousViewState, "previousViewState");
        // The previous state object is left as it was; the copy takes a cleared version of the
        // previous choice.
        return BucketImagesViewState.copyWithDefaults$default(previousViewState, false, false, null, null, false, null, null, previousViewState.getChoice().cleared(), null, false, 895, null);
    }
}
