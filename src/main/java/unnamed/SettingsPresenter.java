/*
 * Drives the settings screen. On first attach it starts loading the user and shows the stored
 * analytics and ads consent. It also hides the Salesforce section when the feature flag is not
 * selected. User and login results arrive on the main thread and are turned into account text on
 * the view. All subscriptions are held in one container and disposed on destroy.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class SettingsPresenter extends MvpPresenter<RecognitionView> {

    public SettingsPresenter(ToggleControl gdprPreferences,
                             Switchable featureFlagsInteractor,
                             Analytics2 analyticsInteractor,
                             UserInteractor userInteractor,
                             AccountAuthenticator accountInteractor,
                             SchedulerProvider schedulerProvider,
                             ScreenNavigator3 router) {
        this.gdprPreferences = gdprPreferences;
        this.featureFlagsInteractor = featureFlagsInteractor;
        this.analyticsInteractor = analyticsInteractor;
        this.userInteractor = userInteractor;
        this.accountInteractor = accountInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
    }

    public static final Companion INSTANCE = new Companion((ConstructorMarker) null);

    public final ToggleControl gdprPreferences;
    public final Switchable featureFlagsInteractor;
    public final Analytics2 analyticsInteractor;
    public final UserInteractor userInteractor;
    public final AccountAuthenticator accountInteractor;
    public final SchedulerProvider schedulerProvider;
    public final ScreenNavigator3 router;
    /**
     * Collects the user and login subscriptions so onDestroy can cancel them.
     */
    public final LifecycleBus disposables = new LifecycleBus();


    /**
     * Both setters store the new value first, then hand the consent to the analytics backends.
     */
    public final void setGdprConsent(boolean enabled) {
        // The visible flag set here is what onFirstViewAttach later reads for the analytics
        // switch.
        this.gdprPreferences.setVisible(enabled);
        this.analyticsInteractor.setUserIdentity();
    }

    public final void setGdprOptIn(boolean enabled) {
        this.gdprPreferences.setActive(enabled);
        this.analyticsInteractor.setUserIdentity();
    }

    public final void checkLoginState() {
        LifecycleBus subscription = this.disposables;
        // The login result is handled by LoginStateHandler on the main thread, and the
        // subscription is kept in disposables.
        Disposable loginhandler = this.accountInteractor.loginWithCredentials().observeOn(this.schedulerProvider.mainThread()).subscribe(new LoginStateHandler(this));
        Intrinsics.checkNotNullExpressionValue(loginhandler, "accountInteractor.isLogi…      }\n                }");
        subscription.add(loginhandler);
    }

    public final void loadUser() {
        LifecycleBus subscription = this.disposables;
        // Each user emitted is turned into a state by ResultMapper3 before it reaches
        // UserLoadedConsumer on the main thread.
        Observable userStream = this.userInteractor.observeUser().flatMapSingle(new ResultMapper3(this)).observeOn(this.schedulerProvider.mainThread());
        UserLoadedConsumer handler = new UserLoadedConsumer(this);
        Disposable userhandler = userStream.subscribe(new ConsumerAdapter2(handler));
        Intrinsics.checkNotNullExpressionValue(userhandler, "userInteractor.getUser()\u2026subscribe(::onUserLoaded)");
        subscription.add(userhandler);
    }

    public final void handleUserState(UserState state) {
        UserInteractor.CheckUserResult result = state.getResult();
        // A success shows the user's email. Either error result brings back the default
        // description, and any other result leaves the account text unchanged.
        if (result instanceof UserInteractor.CheckUserResult.GetUserSuccess) {
            this.showUserName(((UserInteractor.CheckUserResult.GetUserSuccess)result).getUser());
        } else if (result instanceof UserInteractor.CheckUserResult.ErrorResult || result instanceof UserInteractor.CheckUserResult.GetUserError) {
            this.getViewState().restoreAccountDescription();
        }

        // The account section is updated for every result, using the state's flash flag.
        this.getViewState().updateMitavikAccount(state.isFlashEnabled());
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.loadUser();
        // The switches start from the stored preference values, not from any server state.
        this.getViewState().showAnalyticsEnabled(this.gdprPreferences.isVisible());
        this.getViewState().showAdsEnabled(this.gdprPreferences.isEnabled());
        // The Salesforce section is hidden when its feature flag is not selected.
        if (!this.featureFlagsInteractor.isSelected()) {
            this.getViewState().hideSalesforceUI();
        }

    }

    public final void onPreferenceClicked() {
        this.getViewState().openSalesforceSettingsScreen();
    }

    public final void showUserName(User user) {
        String email = user.getEmail();
        // An email that StringUtils.isEmpty reports as empty falls back to the default account
        // description.
        if (!StringUtils.isEmpty(email)) {
            this.getViewState().showAccountEmail(email);
        } else {
            this.getViewState().restoreAccountDescription();
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
