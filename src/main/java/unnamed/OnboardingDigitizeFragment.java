/*
 * Shows one onboarding page with a fixed header image, title and description, and logs a screen
 * view once the page is both resumed and visible to the user. onViewCreated injects dependencies
 * from the root scope before filling the views, so analyticsInteractor is set by the time onResume
 * can log. Views are looked up through a per-fragment cache that is emptied in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;

public final class OnboardingDigitizeFragment extends Fragment2 {

    /**
     * The companion only builds fresh instances; the fragment takes no arguments.
     */
    public static final Companion companion = new Companion(null);
    public HashMap viewCache;
    public Analytics2 analyticsInteractor;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingDigitizeFragment newInstance() {
            return new OnboardingDigitizeFragment();
        }


        public Companion() {
        }
    }

    /**
     * Logs with the activity and its local class name. If injection has not yet set
     * analyticsInteractor, the missing property is reported through Intrinsics, and the following
     * throw means the method never returns normally.
     */
    public final void trackScreenView() {
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");


        Analytics2 analyticsInteractor2 = this.analyticsInteractor;
        if (analyticsInteractor2 != null) {
            String localClassName = activity.getLocalClassName();
            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
            analyticsInteractor2.logScreen(new FirebaseScreenParameter(activity, "Onboarding Digitalize", localClassName));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026arding, container, false)");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the page became visible before it resumed.
        if (getUserVisibleHint()) {
            trackScreenView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        ((AppCompatImageView) findCachedView(ViewIds2.imageAIV)).setImageResource(R.drawable.gdpr_onboarding_digitize_header);
        TextView titleView = (AppCompatTextView) findCachedView(ViewIds2.titleATV);
        Intrinsics.checkNotNullExpressionValue(titleView, "titleATV");
        titleView.setText(getResources().getString(R.string.intro_digitize_title));
        TextView descriptionView = (AppCompatTextView) findCachedView(ViewIds2.descriptionATV);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "descriptionATV");

        descriptionView.setText(getResources().getString(R.string.intro_digitize_description));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the opposite order, where the page becomes visible while already resumed; the
        // isResumed check keeps logging from running before injection.
        if (isVisibleToUser && isResumed()) {


            trackScreenView();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root view and caches the
     * result. When there is no root view yet, it returns null and caches nothing. A stored null
     * reads back as null, so that id is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }


        View view = (View) this.viewCache.get(i);

        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps views from the destroyed hierarchy from being returned after a new
        // view is created.
        clearViewCache();
    }
}
