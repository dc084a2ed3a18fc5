/*
 * Returns a copy of the previous ViewState whose enabled flag is this.enabled and whose submit
 * flag is enabled AND the previous isSubmitEnabled(), so enabled=false turns both off.
 */
package unnamed;

public final class EnabledStateReducer extends kBa<ViewState> implements OAa<ViewState, ViewState> {

    public final boolean enabled;

    @Override
    public final ViewState do__3(ViewState previousViewState) {
        final boolean enableForm = this.enabled;
        return ViewState.copy$default(
                previousViewState, null, null, false, false, enableForm, enableForm && previousViewState.isSubmitEnabled(), 15, null
        );
    }

    public EnabledStateReducer(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }
}
