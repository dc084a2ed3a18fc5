/*
 * Onboarding screen that asks the user about analytics. After the layout is inflated,
 * onViewCreated injects dependencies from the root scope and then fills in the title and a
 * description whose links can be tapped. It shows or hides the accept and skip buttons by whether
 * the device supports analytics, and wires their clicks. A screen view is logged once the fragment
 * is both resumed and visible to the user. View lookups go through a per-view cache that is
 * emptied when the view is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;

public final class OnboardingAnalyticsFragment2 extends Fragment2 {
    /**
     * Static factory holder; newInstance builds a fragment with no arguments.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Filled by ScopeManager.inject in onViewCreated; reading it while null throws an
     * uninitialized-property exception.
     */
    public DevicePropertiesInteractor devicePropertiesInteractor;
    public Analytics2 analyticsInteractor;
    /**
     * Maps view ids to found views; created lazily on first lookup.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
            super();
        }

        public final OnboardingAnalyticsFragment2 newInstance() {
            return new OnboardingAnalyticsFragment2();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnboardingCallback {
        void onAccept();
        void onSkip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_onboarding_analytics, container, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "inflater.inflate(R.layou\u2026lytics, container, false)");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume logs only if already visible, and setUserVisibleHint logs only if already
        // resumed. Together they log once both conditions hold, whichever becomes true last:
        // resumed while hidden logs nothing, and a later visible hint then logs.
        if(this.getUserVisibleHint()) {
            this.trackScreenView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before either interactor field is read below or in trackScreenView; if it
        // leaves them null, those reads throw.
        ScopeManager.inject(this, ScopeManager.getScope("ROOT_SCOPE"));
        AppCompatTextView titleATV = (AppCompatTextView) this.findCachedView(ViewIds2.titleATV);
        Intrinsics.checkExpressionValueIsNotNull(titleATV, "titleATV");
        titleATV.setText(this.getResources().getText(R.string.intro_analytics_title_text));
        AppCompatTextView descriptionATV = (AppCompatTextView) this.findCachedView(ViewIds2.descriptionATV);
        Intrinsics.checkExpressionValueIsNotNull(descriptionATV, "descriptionATV");
        descriptionATV.setText(this.getResources().getText(R.string.intro_analytics_description_text));
        AppCompatTextView descriptionATV1 = (AppCompatTextView) this.findCachedView(ViewIds2.descriptionATV);
        Intrinsics.checkExpressionValueIsNotNull(descriptionATV1, "descriptionATV");
        // Clickable links combined with LinkMovementMethod let links inside the description text
        // react to taps.
        descriptionATV1.setLinksClickable(true);
        AppCompatTextView descriptionATV2 = (AppCompatTextView) this.findCachedView(ViewIds2.descriptionATV);
        Intrinsics.checkExpressionValueIsNotNull(descriptionATV2, "descriptionATV");
        descriptionATV2.setMovementMethod(LinkMovementMethod.getInstance());
        AppCompatTextView descriptionATV3 = (AppCompatTextView) this.findCachedView(ViewIds2.descriptionATV);
        descriptionATV3.setLinkTextColor(this.getResources().getColor(R.color.color_primary));
        AppCompatButton v1 = (AppCompatButton) this.findCachedView(ViewIds2.acceptAnalyticsButton);
        // Buttons may be absent from the inflated layout, so each lookup is null-checked before
        // use.
        if(v1 != null) {
            DevicePropertiesInteractor interactor = this.devicePropertiesInteractor;
            if(interactor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
            }
            // Both the accept and the skip button follow this same availability flag, so they are
            // shown or hidden together.
            if(interactor.isAnalyticsAvailable()) {
                ViewUtils2.setVisible(v1, true);
            }
            else {
                ViewUtils2.setVisible(v1, false);
            }
        }

        AppCompatButton acceptAnalyticsButton = (AppCompatButton) this.findCachedView(ViewIds2.acceptAnalyticsButton);
        if(acceptAnalyticsButton != null) {
            acceptAnalyticsButton.setOnClickListener(new OnboardingAcceptClickListener(this));
        }

        AppCompatButton skipAnalyticsButton = (AppCompatButton) this.findCachedView(ViewIds2.skipAnalyticsButton);
        if(skipAnalyticsButton != null) {
            DevicePropertiesInteractor interactor2 = this.devicePropertiesInteractor;
            if(interactor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
            }
            if(interactor2.isAnalyticsAvailable()) {
                ViewUtils2.setVisible(skipAnalyticsButton, true);
            }
            else {
                ViewUtils2.setVisible(skipAnalyticsButton, false);
            }
        }

        AppCompatButton skipAnalyticsButton2 = (AppCompatButton) this.findCachedView(ViewIds2.skipAnalyticsButton);
        if(skipAnalyticsButton2 != null) {
            skipAnalyticsButton2.setOnClickListener(new ActivityClickListener(this));
        }

        TextView analyticsAcceptedTextView2 = (TextView) this.findCachedView(ViewIds2.analyticsAcceptedTextView2);
        if(analyticsAcceptedTextView2 != null) {
            // The accepted label always starts hidden on this screen.
            ViewUtils2.setVisible(analyticsAcceptedTextView2, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && this.isResumed()) {
            this.trackScreenView();
        }
    }

    public final void trackScreenView() {
        // requireActivity throws if the fragment is not attached, so this must run only while
        // attached.
        Activity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        Analytics2 interactor = this.analyticsInteractor;
        if(interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
        }
        String activity_name = activity.getLocalClassName();
        Intrinsics.checkExpressionValueIsNotNull(activity_name, "activity.localClassName");
        // The event carries the activity, a fixed screen name and the activity's local class name.
        interactor.trackAnalyticsData(new FirebaseScreenParameter(activity, "Onboarding Analytics", activity_name));
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int id) {
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on the next call.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View view1 = this.getView();
            // Before the view exists, or after it is gone, this returns null and caches nothing.
            if(view1 == null) {
                return null;
            }

            view = view1.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps views from the destroyed hierarchy from being returned
        // after the view is recreated.
        this.clearViewCache();
    }
}
