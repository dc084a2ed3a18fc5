/*
 * Onboarding screen for analytics. It inflates its layout, injects dependencies from the root
 * scope and fills in the title and a description whose links respond to taps. It hides the accept
 * and skip buttons and shows the accepted text only when the injected interactor says analytics
 * should be shown. Views are looked up through a cache keyed by view id. The cache is filled
 * lazily from the fragment's root view and cleared when the view is destroyed.
 */
package unnamed;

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

public final class OnboardingAnalyticsFragment extends Fragment2 {
    public HashMap _$_findViewCache;

    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_onboarding_analytics, container, false);
        NullChecks.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026lytics, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before the interactor is read below; otherwise the field is still
        // null and throwUninitialized is reached.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));

        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds2.titleATV);
        NullChecks.checkNotNullExpressionValue(appCompatTextView, "titleATV");
        appCompatTextView.setText(getResources().getText(R.string.intro_analytics_title_text));

        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds2.descriptionATV);
        NullChecks.checkNotNullExpressionValue(appCompatTextView2, "descriptionATV");
        appCompatTextView2.setText(getResources().getText(R.string.intro_analytics_accepted_description_text));

        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(ViewIds2.descriptionATV);
        NullChecks.checkNotNullExpressionValue(appCompatTextView3, "descriptionATV");
        // Link clicking together with LinkMovementMethod lets links inside the description text
        // respond to taps.
        appCompatTextView3.setLinksClickable(true);

        AppCompatTextView appCompatTextView4 = (AppCompatTextView) findCachedView(ViewIds2.descriptionATV);
        NullChecks.checkNotNullExpressionValue(appCompatTextView4, "descriptionATV");
        appCompatTextView4.setMovementMethod(LinkMovementMethod.getInstance());

        ((AppCompatTextView) findCachedView(ViewIds2.descriptionATV)).setLinkTextColor(
                getResources().getColor(R.color.color_primary));

        // The buttons are looked up as nullable and hidden only if the layout contains them.
        final AppCompatButton appCompatButton = (AppCompatButton) findCachedView(ViewIds2.acceptAnalyticsButton);

        if (appCompatButton != null) {
            ViewUtils2.setVisible(appCompatButton, false);
        }

        final AppCompatButton appCompatButton2 = (AppCompatButton) findCachedView(ViewIds2.skipAnalyticsButton);
        if (appCompatButton2 != null) {
            ViewUtils2.setVisible(appCompatButton2, false);
        }

        TextView textView = (TextView) findCachedView(ViewIds2.analyticsAcceptedTextView2);
        if (textView != null) {
            DevicePropertiesInteractor devicePropertiesInteractor = this.devicePropertiesInteractor;
            if (devicePropertiesInteractor != null) {
                ViewUtils2.setVisible(textView, devicePropertiesInteractor.shouldShowAnalytics());
            } else {
                // A null interactor here means injection did not set it; it is reported through
                // throwUninitialized, and the throw null that follows ends the branch.
                NullChecks.throwUninitialized("devicePropertiesInteractor");
                throw null;
            }
        }
    }

    /**
     * Set by ScopeManager.inject in onViewCreated; null before that call.
     */
    public DevicePropertiesInteractor devicePropertiesInteractor;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Factory for the fragment, which takes no arguments.
         */
        public final OnboardingAnalyticsFragment create() {
            return new OnboardingAnalyticsFragment();
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Returns the view with id i and caches each lookup, so a second call for descriptionATV skips
     * findViewById. When the fragment has no view yet, it returns null and caches nothing. A null
     * found by findViewById is stored too, but reads back as null, so that id is looked up again
     * on the next call.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared once the view is destroyed, so a recreated view never gets view
        // objects from the old hierarchy.
        clearViewCache();
    }
}
