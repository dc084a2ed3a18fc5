/*
 * Shows one onboarding page with a header image, title and description, and reports a screen view
 * to analytics. The report goes out only when the fragment is both resumed and visible to the
 * user. Because those two states can arrive in either order, onResume checks visibility and
 * setUserVisibleHint checks resumed. Views are looked up by id through a per-fragment cache, which
 * is emptied in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;

public final class OnboardingCrossplatformFragment extends Fragment2 {
    public static final Companion companion = new Companion(null);
    /**
     * Created lazily on first lookup; maps view ids to views found in the current fragment view.
     */
    public HashMap _$_findViewCache;
    /**
     * Must be set before trackScreenView runs; if it is still null there, an
     * UninitializedPropertyAccessException is thrown.
     */
    public Analytics2 analyticsInteractor;

    public final void trackScreenView() {
        Activity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        Analytics2 analytics2 = analyticsInteractor;
        if (analytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
        String localClassName = requireActivity.getLocalClassName();
        Intrinsics.checkExpressionValueIsNotNull(localClassName, "activity.localClassName");
        // The screen label is fixed, and the activity's local class name goes along with it.
        analytics2.trackAnalyticsData(new FirebaseScreenParameter(requireActivity, "Onboarding Crossplatform", localClassName));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026arding, container, false)");
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the page was already visible before it resumed.
        if (getUserVisibleHint()) {
            trackScreenView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Binds this fragment to the root scope before the views are filled in.
        ScopeManager.bindScope(this, ScopeManager.getScope("ROOT_SCOPE"));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds2.imageAIV)).setImageResource(R.drawable.gdpr_onboarding_crossplatform_header);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds2.titleATV);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "titleATV");
        appCompatTextView.setText(getResources().getString(R.string.intro_crossplatform_title));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds2.descriptionATV);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "descriptionATV");
        appCompatTextView2.setText(getResources().getString(R.string.intro_crossplatform_description));
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Covers the case where the page becomes visible while already resumed; if not resumed,
        // onResume reports it later.
        if (z && isResumed()) {
            trackScreenView();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OnboardingCrossplatformFragment newInstance() {
            return new OnboardingCrossplatformFragment();
        }
    }

    /**
     * Returns the cached view for an id, or finds it in the fragment view and caches it. It
     * returns null without caching when the fragment has no view yet. A null lookup result is
     * cached as well, but since a null entry reads as a miss, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this._$_findViewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated view from being served stale
        // cached views.
        _$_clearFindViewByIdCache();
    }
}
