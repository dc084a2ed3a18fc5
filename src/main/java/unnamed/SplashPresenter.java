/*
 * onFirstViewAttach builds a SplashController from the injected navigator, the consent flag and
 * the view state, then starts it. Moxy's MvpPresenter calls onFirstViewAttach only for the first
 * view attached, so a later re-attach does not navigate again.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * Runs the start once, when the splash screen first attaches.
 */
@InjectViewState
public final class SplashPresenter extends MvpPresenter<ScreenView> {
    public final StartupNavigator startupNavigator;
    public final ToggleControl gdprPreferences;

    public SplashPresenter(StartupNavigator startupNavigator, ToggleControl gdprPreferences) {
        Intrinsics.checkNotNullParameter(startupNavigator, "startupNavigator");
        Intrinsics.checkNotNullParameter(gdprPreferences, "gdprPreferences");
        this.startupNavigator = startupNavigator;
        this.gdprPreferences = gdprPreferences;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        new SplashController(startupNavigator, gdprPreferences, getViewState()).start();
    }
}
