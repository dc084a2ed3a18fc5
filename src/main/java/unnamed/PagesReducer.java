/*
 * State reducer for a new page list: it copies the previous state with only the pages replaced,
 * then applies ConsentStateReducer(0) to that copy and returns the result.
 */
package unnamed;

import java.util.List;

/**
 * Installs the onboarding's pages and shows the first of them.
 */
public final class PagesReducer extends Lambda<ConsentViewState> implements Function1<ConsentViewState, ConsentViewState> {
    public final List<? extends Consent.Page> pages;

    public PagesReducer(List<? extends Consent.Page> pages) {
        super(1);
        this.pages = pages;
    }

    @Override
    public final ConsentViewState invoke(ConsentViewState previousState) {
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        // The mask 253 has only bit 1 clear, so copy$default takes only the second argument,
        // pages, and keeps every other field of previousState; the other arguments are
        // placeholders.
        ConsentViewState withPages = ConsentViewState.copy$default(previousState, false, pages, 0, false, false, false, false, false, 253, null);
        return new ConsentStateReducer(0).invoke(withPages);
    }
}
