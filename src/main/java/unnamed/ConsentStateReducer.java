/*
 * Builds the consent screen state for the page at a fixed index, deriving the page flags from the
 * previous state's page list.
 */
package unnamed;

import java.util.List;

public final class ConsentStateReducer extends Lambda<ConsentViewState> implements Function1<ConsentViewState, ConsentViewState> {
    public final int index;

    public ConsentStateReducer(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final ConsentViewState invoke(ConsentViewState previousState) {
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        List<Consent.Page> pages = previousState.getPages();
        Consent.Page page = pages.get(this.index);
        // Mask 3 makes copy$default keep the first two properties, so false and null are
        // placeholders. Example with 3 pages at index 2: the more-pages flag is false, the
        // last-page flag is true unless the page is ANALYTICS, and the multi-page flag is true; an
        // index past the list throws from get.
        return ConsentViewState.copy$default(previousState, false, null, this.index, previousState.isAnalyticsEnabled() && page == Consent.Page.ANALYTICS, previousState.isAnalyticsEnabled() && page == Consent.Page.ANALYTICS_ACCEPTED, this.index < CollectionsKt.getLastIndex(pages), this.index == CollectionsKt.getLastIndex(pages) && page != Consent.Page.ANALYTICS, pages.size() > 1, 3, null);
    }
}
