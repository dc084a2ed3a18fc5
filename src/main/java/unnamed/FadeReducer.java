/*
 * A state reducer that marks the analytics page as accepted and then rebuilds the state for the
 * page that was current before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics accepted: the analytics page gives way to the accepted page, and the current page's
 * controls are worked out again.
 */
public final class FadeReducer extends Lambda<ConsentViewState> implements Function1<ConsentViewState, ConsentViewState> {
    public static final FadeReducer INSTANCE = new FadeReducer();

    public FadeReducer() {
        super(1);
    }

    @Override
    public final ConsentViewState invoke(ConsentViewState previousState) {
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        // Works on a copy so that the previous state's list is left intact; if ANALYTICS is
        // absent, the pages stay as they were.
        List<Consent.Page> pages = new ArrayList<>(previousState.getPages());
        int index = pages.indexOf(Consent.Page.ANALYTICS);
        if (index >= 0) {
            pages.set(index, Consent.Page.ANALYTICS_ACCEPTED);
        }
        ConsentViewState accepted = ConsentViewState.copy$default(previousState, false, pages, 0, false, false, false, false, false, 253, null);
        // The current page is taken from previousState, so the page position is kept across the
        // swap.
        return new ConsentStateReducer(previousState.getCurrentPage()).invoke(accepted);
    }
}
