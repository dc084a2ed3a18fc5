/*
 * Pager adapter for the onboarding: the held page list decides the page count and which fragment
 * class each position gets. setPages replaces the list and notifies, and because getItemPosition
 * answers POSITION_NONE for every fragment, the pager then drops all current fragments and asks
 * getItem again.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One onboarding fragment per page; a new page list rebuilds the pages that changed.
 */
public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "OnboardingPagerAdapter";

    public List<Consent.Page> pages = new ArrayList<>();

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void setPages(List<Consent.Page> pages) {
        Intrinsics.checkParameterIsNotNull(pages, "pages");
        // An equal list is ignored, so repeating the same pages does not rebuild every fragment;
        // the list is copied so later changes to the caller's list cannot change the count without
        // a notify.
        if (!pages.equals(this.pages)) {
            this.pages = new ArrayList<>(pages);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (pages.get(position)) {
            case DIGITIZE:
                return OnboardingDigitizeFragment.companion.newInstance();
            case CROSSPLATFORM:
                return OnboardingCrossplatformFragment.companion.newInstance();
            case ANALYTICS:
                return OnboardingAnalyticsFragment2.companion.newInstance();
            default:
                // Any page value without a case of its own gets the fragment from
                // OnboardingAnalyticsFragment's create().
                return OnboardingAnalyticsFragment.Companion.create();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt when the list changes, e.g. the analytics page once it is accepted.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
