/*
 * Runs the onboarding flow as a view pager whose pages, current page and button visibility all
 * come from the presenter through renderState. onCreate injects dependencies from the root scope,
 * may lock portrait orientation before super.onCreate, inflates the layout, builds the pager
 * adapter and wires the pager, page indicator and four buttons to listeners. Page swipes go back
 * to the presenter through onPageSelected, and the skip and accept callbacks forward to it too.
 * The screen tracker gets this screen's navigator in onResumeFragments and loses it in onPause, so
 * it is registered only while the screen is in front. Views are looked up once by id and kept in a
 * map.
 */
package com.mitavik.mobile.bcr.ui.view.activity.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.widget.HorizontalCirclePageIndicator;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.Analytics2;
import unnamed.DefaultConstructorMarker;
import unnamed.DevicePropertiesInteractor;
import unnamed.FirebaseScreenParameter;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.OnboardingAnalyticsFragment2;
import unnamed.OnboardingClickListener;
import unnamed.OnboardingPagerAdapter;
import unnamed.OnboardingPresenter;
import unnamed.OnboardingStateProvider;
import unnamed.ConsentViewState;
import unnamed.OnboardingView;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;
import unnamed.ViewIds2;
import unnamed.ViewUtils;
import unnamed.AppComponent;
import unnamed.OnboardingClickListener2;
import unnamed.OnboardingClickListener3;
import unnamed.OnboardingAcceptClickListener;

/**
 * Acts as the MVP view, as the callback target of the analytics onboarding page, and as the
 * pager's page-change listener registered in onCreate.
 */
public final class OnboardingActivity extends MvpAppCompatActivity implements OnboardingView,
        OnboardingAnalyticsFragment2.OnboardingCallback, ViewPager.OnPageChangeListener {

    /**
     * Created by the MVP library through createPresenter; every use goes through a null check that
     * throws the uninitialized-property exception.
     */
    @InjectPresenter
    public OnboardingPresenter presenter;

    /**
     * Filled by ScopeManager.inject at the start of onCreate, so it is null before that call.
     */
    @Inject
    public DevicePropertiesInteractor devicePropertiesInteractor;

    /**
     * Assigned in onCreate; renderState throws if it runs before then.
     */
    public OnboardingPagerAdapter adapter;
    /**
     * Static entry point for building launch intents for this screen.
     */
    public static final Launcher companion = new Launcher(null);

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * Builds an explicit intent with no extras; context must be non-null or the check throws.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, OnboardingActivity.class);
        }

        /**
         * Used only by the static companion field; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Throws instead of returning null when the presenter has not been injected yet.
     */
    public final OnboardingPresenter getPresenter() {
        OnboardingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }


    @Override
    public void showTooLowLanguagesToast() {
        // Short toast centred on screen with zero offsets, used when too few languages are
        // available.
        Toast toast = Toast.makeText(this, R.string.toast_text_too_low_languages,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @ProvidePresenter
    public final OnboardingPresenter createPresenter() {
        // The presenter comes from the root scope's injector rather than being constructed here.
        Object instance = ScopeManager.openScope("ROOT_SCOPE").getInstance(OnboardingPresenter.class);
        Intrinsics.checkExpressionValueIsNotNull(instance, "Toothpick\n        .openS…ingPresenter::class.java)");
        return (OnboardingPresenter) instance;
    }

    /**
     * Forces portrait only on a tablet with auto-rotation off; phones and tablets with rotation on
     * keep the default. It reads devicePropertiesInteractor, so injection must already have run.
     */
    public final void lockOrientationIfNeeded() {
        DevicePropertiesInteractor interactor = this.devicePropertiesInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
            throw null;
        }

        if (interactor.isTablet()) {
            interactor = this.devicePropertiesInteractor;
            if (interactor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
                throw null;
            }

            if (!interactor.isAutoRotationEnabled()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }

    /**
     * Applies one state in order: indicator size first, then the adapter's page list, then a
     * smooth scroll to the current page, then visibility of every control. The page list must be
     * set before setCurrentItem so the target index exists in the adapter.
     */
    @Override
    public void renderState(ConsentViewState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.updatePageIndicator(state);
        OnboardingPagerAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        adapter.setPages(state.getPages());
        ((ViewPager) this.getCachedView(ViewIds2.viewPager)).setCurrentItem(state.getCurrentPage(), true);
        // Accept and skip share one flag, so the two analytics buttons always appear and disappear
        // together.
        AppCompatButton button = (AppCompatButton) this.getCachedView(ViewIds2.acceptAnalyticsButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "acceptAnalyticsButton");
        ViewUtils.setVisible(button, state.analyticsButtonsVisible());
        button = (AppCompatButton) this.getCachedView(ViewIds2.skipAnalyticsButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "skipAnalyticsButton");
        ViewUtils.setVisible(button, state.analyticsButtonsVisible());
        TextView acceptedTextView = (TextView) this.getCachedView(ViewIds2.analyticsAcceptedTextView);
        Intrinsics.checkExpressionValueIsNotNull(acceptedTextView, "analyticsAcceptedTextView");
        ViewUtils.setVisible(acceptedTextView, state.analyticsAcceptedVisible());
        ImageView nextButton = (ImageView) this.getCachedView(ViewIds2.nextButton);
        Intrinsics.checkExpressionValueIsNotNull(nextButton, "nextButton");
        ViewUtils.setVisible(nextButton, state.nextVisible());
        button = (AppCompatButton) this.getCachedView(ViewIds2.doneButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "doneButton");
        ViewUtils.setVisible(button, state.doneVisible());
    }

    @Override
    public void onAccept() {
        OnboardingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // Accepting analytics ends onboarding through the presenter.
        presenter.finishOnboarding();
    }

    /**
     * Sizes the indicator to one dimension step per page. For example, if the dimension resolves
     * to 24 px and the state has 4 pages, the width becomes 96 px; with no pages it becomes 0.
     */
    public final void updatePageIndicator(ConsentViewState state) {
        HorizontalCirclePageIndicator indicator = (HorizontalCirclePageIndicator) this.getCachedView(ViewIds2.pageIndicator);
        Intrinsics.checkExpressionValueIsNotNull(indicator, "pageIndicator");
        ViewUtils.setVisible(indicator, state.pageIndicatorVisible());
        int iconOffset = this.getResources().getDimensionPixelSize
                (R.dimen.content_inset_material_11);
        int iconTotalWidth = state.getPages().size() * iconOffset;
        indicator = (HorizontalCirclePageIndicator) this.getCachedView(ViewIds2.pageIndicator);
        Intrinsics.checkExpressionValueIsNotNull(indicator, "pageIndicator");
        indicator.getLayoutParams().width = iconTotalWidth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because lockOrientationIfNeeded reads the injected interactor, and
        // the orientation is requested before super.onCreate.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        this.lockOrientationIfNeeded();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_intro);
        // Reads the adapter's static member before the adapter is created; the value is unused
        Object adapterTag = OnboardingPagerAdapter.TAG;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // The adapter uses the support fragment manager, so its pages are support fragments.
        this.adapter = new OnboardingPagerAdapter(fragmentManager);
        ViewPager pager = (ViewPager) this.getCachedView(ViewIds2.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "viewPager");
        // Keeps one page on each side of the current one alive while swiping.
        pager.setOffscreenPageLimit(1);
        pager = (ViewPager) this.getCachedView(ViewIds2.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "viewPager");
        OnboardingPagerAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        pager.setAdapter(adapter);
        ((ViewPager) this.getCachedView(ViewIds2.viewPager)).addOnPageChangeListener(this);
        ((HorizontalCirclePageIndicator) this.getCachedView(ViewIds2.pageIndicator)).setViewPager((ViewPager) this.getCachedView(ViewIds2.viewPager));
        ((ImageView) this.getCachedView(ViewIds2.nextButton)).setOnClickListener(new OnboardingClickListener2(this));
        ((AppCompatButton) this.getCachedView(ViewIds2.doneButton)).setOnClickListener(new OnboardingClickListener3(this));
        ((AppCompatButton) this.getCachedView(ViewIds2.skipAnalyticsButton)).setOnClickListener(new OnboardingClickListener(this));
        ((AppCompatButton) this.getCachedView(ViewIds2.acceptAnalyticsButton)).setOnClickListener(new OnboardingAcceptClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reports each newly selected page to the presenter, so swipes and button navigation update
     * the same state.
     */
    @Override
    public void onPageSelected(int position) {
        OnboardingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        presenter.selectPage(position);
    }

    @Override
    public void onPause() {
        // The navigator is removed before the superclass pause, so no navigation is routed to this
        // screen while it is paused.
        AppComponent.instance.getScreenTracker().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is registered only after the fragments have resumed.
        AppComponent.instance.getScreenTracker().setNavigator(this.getScope());
    }

    /**
     * Records an "Onboarding Analytics" screen event with this activity's class name, then flushes
     * the analytics instance.
     */
    public void onAnalyticsScreenShown() {
        // Called by the analytics page when it is shown.
        Analytics2 analytics = ScopeManager.openScope("ROOT_SCOPE").getInstance(Analytics2.class);
        String localClassName = this.getLocalClassName();
        Intrinsics.checkExpressionValueIsNotNull(localClassName, "localClassName");
        analytics.trackAnalyticsData(new FirebaseScreenParameter(this, "Onboarding Analytics", localClassName));
        analytics.flush();
    }

    @Override
    public void onSkip() {
        OnboardingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // Skipping analytics is handled entirely by the presenter.
        presenter.onSkip();
    }


    /**
     * Returns the navigator, which is created on first access and reused after that.
     */
    public final ScreenNavigator2 getScope() {
        return (ScreenNavigator2) this.scope.getValue();
    }

    /**
     * Lazily builds the navigator from this activity through OnboardingStateProvider.
     */
    public final Lazy scope = LazyKt.lazy(new OnboardingStateProvider(this));

    /**
     * Id-to-view cache, created on the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Returns the cached view, otherwise calls findViewById and stores the result. A null result
     * is stored as null, so that id is looked up again on the next call.
     */
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
