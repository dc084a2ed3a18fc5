/*
 * Immutable value holding what the onboarding screen renders. It is built either directly or
 * through the default and copy helpers, which take a bit mask. In the default constructor a set
 * bit replaces the argument with its default: an empty list, page 0, or false for the visibility
 * flags. In copy$default a set bit takes the value from the given state instead. equals, hashCode
 * and toString cover all eight fields.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What the onboarding screen shows: its pages, the current one, and which of the analytics
 * buttons, the analytics-accepted text, Next, Done and the page indicator are visible.
 */
public final class ConsentViewState {
    /**
     * The one field with no mask bit in the default constructor, so there it always comes from its
     * argument.
     */
    public final boolean analyticsEnabled;
    /**
     * Stored as given, not copied, so a later change to the caller's list shows through getPages,
     * equals and hashCode.
     */
    public final List<Consent.Page> pages;
    /**
     * Meant as an index into pages, but nothing here checks it against the list's size.
     */
    public final int currentPage;
    public final boolean analyticsButtonsVisible;
    public final boolean analyticsAcceptedVisible;
    public final boolean nextVisible;
    public final boolean doneVisible;
    public final boolean pageIndicatorVisible;

    public ConsentViewState(boolean analyticsEnabled, List<Consent.Page> pages, int currentPage,
                            boolean analyticsButtonsVisible, boolean analyticsAcceptedVisible,
                            boolean nextVisible, boolean doneVisible, boolean pageIndicatorVisible) {
        // A null pages list is rejected before any field is set.
        Intrinsics.checkParameterIsNotNull(pages, "pages");
        this.analyticsEnabled = analyticsEnabled;
        this.pages = pages;
        this.currentPage = currentPage;
        this.analyticsButtonsVisible = analyticsButtonsVisible;
        this.analyticsAcceptedVisible = analyticsAcceptedVisible;
        this.nextVisible = nextVisible;
        this.doneVisible = doneVisible;
        this.pageIndicatorVisible = pageIndicatorVisible;
    }

    /** Bit i of mask set means argument i + 1 takes its default: none, or the value of state. */
    @SuppressWarnings("unchecked")
    public ConsentViewState(boolean analyticsEnabled, List pages, int currentPage,
                            boolean analyticsButtonsVisible, boolean analyticsAcceptedVisible,
                            boolean nextVisible, boolean doneVisible, boolean pageIndicatorVisible,
                            int mask, DefaultConstructorMarker marker) {
        // Each boolean default is false, because (mask & 8) == 0 && flag keeps the flag only while
        // its bit is clear. Example: mask 6 gives an empty page list and page 0 while all the
        // booleans pass through; the marker argument is never read.
        this(analyticsEnabled, (mask & 2) != 0 ? Collections.<Consent.Page>emptyList() : pages,
                (mask & 4) != 0 ? 0 : currentPage, (mask & 8) == 0 && analyticsButtonsVisible,
                (mask & 16) == 0 && analyticsAcceptedVisible, (mask & 32) == 0 && nextVisible,
                (mask & 64) == 0 && doneVisible, (mask & 128) == 0 && pageIndicatorVisible);
    }

    /**
     * Example: mask 255 ignores every passed value and returns a copy equal to state, while mask
     * 254 (every bit but 1) changes only analyticsEnabled. marker is never read.
     */
    @SuppressWarnings("unchecked")
    public static ConsentViewState copy$default(ConsentViewState state, boolean analyticsEnabled, List pages,
                                                int currentPage, boolean analyticsButtonsVisible,
                                                boolean analyticsAcceptedVisible, boolean nextVisible,
                                                boolean doneVisible, boolean pageIndicatorVisible, int mask,
                                                Object marker) {
        return new ConsentViewState((mask & 1) != 0 ? state.analyticsEnabled : analyticsEnabled,
                (mask & 2) != 0 ? state.pages : pages, (mask & 4) != 0 ? state.currentPage : currentPage,
                (mask & 8) != 0 ? state.analyticsButtonsVisible : analyticsButtonsVisible,
                (mask & 16) != 0 ? state.analyticsAcceptedVisible : analyticsAcceptedVisible,
                (mask & 32) != 0 ? state.nextVisible : nextVisible,
                (mask & 64) != 0 ? state.doneVisible : doneVisible,
                (mask & 128) != 0 ? state.pageIndicatorVisible : pageIndicatorVisible);
    }

    public final boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public final List<Consent.Page> getPages() {
        return pages;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final boolean analyticsButtonsVisible() {
        return analyticsButtonsVisible;
    }

    public final boolean analyticsAcceptedVisible() {
        return analyticsAcceptedVisible;
    }

    public final boolean nextVisible() {
        return nextVisible;
    }

    public final boolean doneVisible() {
        return doneVisible;
    }

    public final boolean pageIndicatorVisible() {
        return pageIndicatorVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsentViewState)) {
            return false;
        }
        ConsentViewState state = (ConsentViewState) other;
        // pages is compared with List.equals, so two distinct lists holding the same pages in the
        // same order count as equal.
        return analyticsEnabled == state.analyticsEnabled && pages.equals(state.pages)
                && currentPage == state.currentPage && analyticsButtonsVisible == state.analyticsButtonsVisible
                && analyticsAcceptedVisible == state.analyticsAcceptedVisible && nextVisible == state.nextVisible
                && doneVisible == state.doneVisible && pageIndicatorVisible == state.pageIndicatorVisible;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, with the primitives boxed, so equal
        // states always get equal hashes.
        return java.util.Arrays.hashCode(new Object[]{analyticsEnabled, pages, currentPage, analyticsButtonsVisible,
                analyticsAcceptedVisible, nextVisible, doneVisible, pageIndicatorVisible});
    }

    @Override
    public String toString() {
        return "ConsentViewState(analyticsEnabled=" + analyticsEnabled + ", pages=" + pages + ", currentPage="
                + currentPage + ", analyticsButtonsVisible=" + analyticsButtonsVisible + ", analyticsAcceptedVisible="
                + analyticsAcceptedVisible + ", nextVisible=" + nextVisible + ", doneVisible=" + doneVisible
                + ", pageIndicatorVisible=" + pageIndicatorVisible + ")";
    }
}
