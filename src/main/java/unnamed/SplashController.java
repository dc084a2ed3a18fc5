/*
 * start is the only entry point and keeps a fixed order: startup navigation first, then the GDPR
 * consent screen when gdprPreferences.isActive() is false, then the completion function. Those
 * screens are opened through the navigator's context, and handleSplashComplete closes the splash
 * through view.finishActivity.
 */
package unnamed;

import android.content.Intent;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

/**
 * Opens the first screen through StartupNavigator, and the GDPR consent screen over it while this
 * version's consent is not accepted, then closes the splash.
 */
public final class SplashController {
    public final StartupNavigator startupNavigator;
    public final ToggleControl gdprPreferences;
    public final ScreenView view;

    public SplashController(StartupNavigator startupNavigator, ToggleControl gdprPreferences, ScreenView view) {
        Intrinsics.checkNotNullParameter(startupNavigator, "startupNavigator");
        Intrinsics.checkNotNullParameter(gdprPreferences, "gdprPreferences");
        Intrinsics.checkNotNullParameter(view, "view");
        this.startupNavigator = startupNavigator;
        this.gdprPreferences = gdprPreferences;
        this.view = view;
    }

    public final void start() {
        // Built before navigation but invoked only as the final step.
        Function0 onComplete = new HandleSplashCompleteFunction(this);
        // navigateOnStartup blocks until the version check is done and starts exactly one screen.
        startupNavigator.navigateOnStartup();
        if (!gdprPreferences.isActive()) {
            // Started last, so it opens over the first screen; agreeing closes it onto that screen.
            startupNavigator.context.startActivity(GdprNewUserActivity.factory.createIntent(startupNavigator.context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        onComplete.invoke();
    }

    private void handleSplashComplete() {
        view.finishActivity();
    }

    /**
     * A static bridge that lets code outside the class reach the private handleSplashComplete.
     */
    public static final void handleSplashComplete(SplashController controller) {
        controller.handleSplashComplete();
    }
}
