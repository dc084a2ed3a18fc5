package unnamed;

/**
 * Opens the first screen through StartupNavigator, then closes the splash.
 */
public final class SplashController {
    public final StartupNavigator startupNavigator;
    public final ScreenView view;

    public SplashController(StartupNavigator startupNavigator, ScreenView view) {
        Intrinsics.checkNotNullParameter(startupNavigator, "startupNavigator");
        Intrinsics.checkNotNullParameter(view, "view");
        this.startupNavigator = startupNavigator;
        this.view = view;
    }

    public final void start() {
        Function0 onComplete = new HandleSplashCompleteFunction(this);
        // navigateOnStartup blocks until the version check is done and starts exactly one screen.
        startupNavigator.navigateOnStartup();
        onComplete.invoke();
    }

    private void handleSplashComplete() {
        view.finishActivity();
    }

    public static final void handleSplashComplete(SplashController controller) {
        controller.handleSplashComplete();
    }
}
