/*
 * Maps a previous screen state to a copy built by ScreenState.copy$default. The copy receives this
 * reducer's showLoading flag in the fourth value slot, with mask 55.
 */
package unnamed;

public final class ScreenStateReducer extends FunctionBase<ScreenState> implements Function1<ScreenState, ScreenState> {
    public final boolean showLoading;

    @Override
    public final ScreenState invoke(ScreenState it) {
        Intrinsics.checkNotNullParameter(it, "previousViewState");
        return ScreenState.copy$default(it, null, null, false, showLoading, false, false, 55, null);
    }

    public ScreenStateReducer(boolean z) {
        super(1);
        this.showLoading = z;
    }
}
