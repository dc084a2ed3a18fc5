/*
 * Drives a sign-in screen: on first attach it asks whether the user is already signed in and
 * routes to the configured next screen if so, otherwise shows the sign-in button. A click submits
 * sign-in and, when the submit succeeds, repeats the same status check. Both paths show progress
 * on subscribe, deliver on the main thread and restore the button on error; their subscriptions
 * are collected in disposables and dropped in onDestroy.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class SalesforceSignInPresenter extends MvpPresenter<PreSignInView> {

    public static final Companion Companion = new Companion();

    public final DialogSource salesforceSignInInteractor;
    public final SchedulerProvider schedulerProvider;
    public final ScreenNavigator3 router;
    public final Analytics2 analyticsInteractor;

    /**
     * Set through setNextScreen; routeToNextScreen throws while it is still null.
     */
    public String nextScreen;
    public final LifecycleBus disposables = new LifecycleBus();

    public SalesforceSignInPresenter(
            DialogSource salesforceSignInInteractor,
            SchedulerProvider schedulerProvider,
            ScreenNavigator3 router,
            Analytics2 analyticsInteractor) {
        this.salesforceSignInInteractor = salesforceSignInInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
        this.analyticsInteractor = analyticsInteractor;
    }

    public final void setNextScreen(String nextScreen) {
        this.nextScreen = nextScreen;
    }

    public final void trackScreen() {
        analyticsInteractor.trackSfLoginScreen();
    }

    public final void navigateToNextScreen() {
        getViewState().openSignInScreen();
    }

    public final void onSignInClicked() {
        // On success the status is checked again rather than routing directly, so the signed-in
        // flag alone decides where the user goes.
        Disposable d = salesforceSignInInteractor.getSubmitAction()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe(subscription -> showProgress())
                .subscribe(this::checkSignInStatus, error -> showSignInButton());
        DisposableUtils.addTo(d, disposables);
    }

    public final void navigateBack() {
        router.exit();
    }

    public final void routeToNextScreen() {
        // nextScreen must be set before routing
        if (nextScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextScreen");
        }
        router.sendSignal(nextScreen);
    }

    public final void showProgress() {
        // The button is hidden before the progress bar shows; showSignInButton reverses both
        // steps.
        getViewState().toggleSignInButtonVisibility(false);
        getViewState().toggleProgressBarVisibility(true);
    }

    public final void showSignInButton() {
        getViewState().toggleProgressBarVisibility(false);
        getViewState().toggleSignInButtonVisibility(true);
    }

    // ===========================================================
    // Overridden methods
    // ===========================================================

    @Override
    public void onDestroy() {
        // Disposes every subscription added by onSignInClicked and checkSignInStatus so no
        // callback reaches a destroyed view.
        disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        checkSignInStatus();
    }

    public final void checkSignInStatus() {
        Single<Boolean> statusSource = salesforceSignInInteractor.getFlagSource()
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe(subscription -> showProgress());

        // A failing status query hides the progress and shows the sign-in button again.
        Disposable d = statusSource.subscribe(this::onSignInStatusLoaded, error -> showSignInButton());
        DisposableUtils.addTo(d, disposables);
    }

    public final void onSignInStatusLoaded(boolean signedIn) {
        // True routes onward, which needs nextScreen set; false keeps the user here with the
        // button visible.
        if (signedIn) {
            routeToNextScreen();
        } else {
            showSignInButton();
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
