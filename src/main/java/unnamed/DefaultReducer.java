/*
 * A stateless reducer shared through INSTANCE. It copies the previous consent state with some
 * fields reset to defaults, then moves to the next page through ConsentStateReducer.
 */
package unnamed;

/**
 * Analytics skipped: the consent flow goes on without it, on the next page when there is one.
 */
public final class DefaultReducer extends Lambda<ConsentViewState> implements Function1<ConsentViewState, ConsentViewState> {
    public static final DefaultReducer INSTANCE = new DefaultReducer();

    public DefaultReducer() {
        super(1);
    }

    @Override
    public final ConsentViewState invoke(ConsentViewState previousState) {
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        ConsentViewState declined = ConsentViewState.copy$default(previousState, false, null, 0, false, false, false, false, false, 254, null);
        int current = previousState.getCurrentPage();
        // The next index is capped at the last page's index, so on the last page the state stays
        // there. For example, with pages 0 to 2 and current page 2, the target is 2.
        return new ConsentStateReducer(Math.min(current + 1, CollectionsKt.getLastIndex(previousState.getPages()))).invoke(declined);
    }
}
