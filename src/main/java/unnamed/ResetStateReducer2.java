/*
 * Reduces a previous ImagesLoadState.LoadState to a copy through copy$default, passing four flags
 * as false and a fifth as true. The class holds no fields of its own, so one static instance is
 * shared.
 */
package unnamed;

public final class ResetStateReducer2 extends kBa<ImagesLoadState.LoadState> implements OAa<ImagesLoadState.LoadState, ImagesLoadState.LoadState> {
    public static final ResetStateReducer2 instance = new ResetStateReducer2();

    public ResetStateReducer2() {
        super(1);
    }

    @Override
    public final ImagesLoadState.LoadState do__3(ImagesLoadState.LoadState previousState) {
        jBa.byte_(previousState, "previousState");
        return ImagesLoadState.LoadState.copy$default(previousState, false, false, false, false, true, null, null, 0L, 0L, 495, null);
    }
}
