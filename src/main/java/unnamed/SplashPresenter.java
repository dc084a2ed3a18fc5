package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * Runs the start once, when the splash screen first attaches.
 */
@InjectViewState
public final class SplashPresenter extends MvpPresenter<ScreenView> {
    public final StartupNavigator startupNavigator;

    public SplashPresenter(StartupNavigator startupNavigator) {
        Intrinsics.checkNotNullParameter(startupNavigator, "startupNavigator");
        this.startupNavigator = startupNavigator;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        new SplashController(startupNavigator, getViewState()).start();
    }
}
