/*
 * Launch screen with no layout of its own. onCreate injects dependencies and may lock the
 * orientation. The MVP library then creates SplashPresenter from the root scope's StartupNavigator
 * and ToggleControl. The presenter drives the navigation and calls finishActivity to close the
 * splash.
 */
package com.mitavik.mobile.bcr.ui.view.activity.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import javax.inject.Inject;

import unnamed.DevicePropertiesInteractor;
import unnamed.Intrinsics;
import unnamed.ScopeManager;
import unnamed.ScreenView;
import unnamed.SplashPresenter;
import unnamed.StartupNavigator;
import unnamed.ToggleControl;

/**
 * The launcher: its presenter lets StartupNavigator open the first screen (migration, onboarding
 * or the card holder), with the GDPR consent screen over it while the consent is not accepted,
 * then the splash closes.
 */
public final class SplashActivity extends MvpAppCompatActivity implements ScreenView {

    @InjectPresenter
    public SplashPresenter presenter;

    @Inject
    public DevicePropertiesInteractor devicePropertiesInteractor;

    @ProvidePresenter
    public final SplashPresenter createPresenter() {
        // Both dependencies come from the root scope, and the navigator is checked for null before
        // it is used.
        StartupNavigator navigator = ScopeManager.openScope("ROOT_SCOPE").getInstance(StartupNavigator.class);
        Intrinsics.checkNotNullExpressionValue(navigator, "Toothpick.openScope(ROOT_SCOPE).getInstance(StartupNavigator::class.java)");
        return new SplashPresenter(navigator, ScopeManager.openScope("ROOT_SCOPE").getInstance(ToggleControl.class));
    }

    /**
     * Handsets that are not tablets stay in portrait, as on the screens that follow.
     */
    public final void lockOrientationIfNeeded() {
        DevicePropertiesInteractor interactor = this.devicePropertiesInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("devicePropertiesInteractor");
            throw null;
        }
        // Portrait is requested only when isConnected is true and isEnabled is false; every other
        // combination leaves the orientation as declared.
        if (interactor.isConnected() && !interactor.isEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before lockOrientationIfNeeded, which reads the injected
        // devicePropertiesInteractor and throws if it is unset.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        lockOrientationIfNeeded();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setAgreeAndContinueButtonEnabled(boolean enabled) {
    }

    @Override
    public void finishActivity() {
        finish();
        // Zero for both animations, so the splash disappears without a transition.
        overridePendingTransition(0, 0);
    }
}
