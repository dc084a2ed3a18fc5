package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

@InjectViewState
public final class OnboardingPresenter extends MvpPresenter<OnboardingView> {

    public static final TBa[] PROPERTIES;
    public static final Companion Companion;

    public final AnalyticsInteractor analyticsInteractor;
    public final OnboardingInteractor onboardingInteractor;
    public final ItemRepository languageInteractor;
    public final DevicePropertiesInteractor devicePropertiesInteractor;
    public final ScreenNavigator3 router;
    public final BBa stateDelegate;
    public final ToggleControl gdprPreferences;

    public OnboardingPresenter(
            OnboardingInteractor onboardingInteractor,
            ItemRepository languageInteractor,
            DevicePropertiesInteractor devicePropertiesInteractor,
            ScreenNavigator3 router,
            ToggleControl gdprPreferences,
            AnalyticsInteractor analyticsInteractor) {
        super();
        jBa.byte_(onboardingInteractor, "onboardingInteractor");
        jBa.byte_(languageInteractor, "languageInteractor");
        jBa.byte_(devicePropertiesInteractor, "devicePropertiesInteractor");
        jBa.byte_(router, "router");
        jBa.byte_(gdprPreferences, "gdprPreferences");
        jBa.byte_(analyticsInteractor, "analyticsInteractor");
        this.onboardingInteractor = onboardingInteractor;
        this.languageInteractor = languageInteractor;
        this.devicePropertiesInteractor = devicePropertiesInteractor;
        this.router = router;
        this.gdprPreferences = gdprPreferences;
        this.analyticsInteractor = analyticsInteractor;
        raa delegates = raa.a;
        // Pages with a camera are enabled only on phones with a camera; 254 marks which later
        // arguments take their defaults.
        OnboardingViewState initialState = new OnboardingViewState(this.devicePropertiesInteractor.hasCamera() && !this.devicePropertiesInteractor.isTablet(), null, 0, false, false, false, false, false, 254, null);
        // All state reads and writes go through this delegate.
        this.stateDelegate = new OnboardingStateDelegate(initialState, initialState, this);
    }

    public final void selectPage(int pageIndex) {
        OnboardingViewState currentState = this.getState3();
        this.setState((OnboardingViewState)(OnboardingActions.INSTANCE.pageSelected(pageIndex).do__3(currentState)));
    }

    public final void finishOnboarding() {
        // Consent is saved and tracked before the dialog closes and the state advances.
        this.gdprPreferences.setEnabled(true);
        this.analyticsInteractor.trackGdprAccepted();
        this.getViewState().closeGdprConsent();
        OnboardingViewState currentState = this.getState3();
        this.setState((OnboardingViewState)(OnboardingActions.INSTANCE.gdprAccepted().do__3(currentState)));
    }

    public final void onSkip() {
        OnboardingViewState currentState = this.getState3();
        this.setState((OnboardingViewState)(OnboardingActions.INSTANCE.skipped().do__3(currentState)));
    }

    public final void onContinueClicked() {
        // Leaving onboarding requires at least one selected language.
        if(this.languageInteractor.getSelectedItems().isEmpty()) {
            this.getViewState().showLanguageRequired();
        } else {
            this.openContactsScreen();
        }

    }

    public final void onNextClicked() {
        // rza.a gives the last page index; with 4 pages it is 3, so Next moves forward only from
        // pages 0 to 2.
        if(this.getState3().getCurrentPage() != rza.a(this.getState3().getPages())) {
            this.selectPage(this.getState3().getCurrentPage() + 1);
        } else {
            Logger2.warning("OnboardingPresenter", "Next button should not be visible for last page");
        }

    }

    public final void openContactsScreen() {
        // The flag is cleared first so that onboarding is not shown again once the contacts screen
        // opens.
        this.onboardingInteractor.setShouldShowOnboarding(false);
        this.router.openScreen("CUSTOM_CONTACTS_ACTIVITY");
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        List languages = this.onboardingInteractor.getLanguages();
        // With no languages the screen is skipped entirely instead of showing an empty list.
        if(languages.isEmpty()) {
            this.openContactsScreen();
            Logger2.warning("OnboardingPresenter", "Onboarding should not be opened without OnboardingInteractor.shouldShowOnboarding check");
        } else {
            OnboardingViewState currentState = this.getState3();
            this.setState((OnboardingViewState)(OnboardingActions.INSTANCE.languagesLoaded(languages).do__3(currentState)));
        }

    }

    public final OnboardingViewState getState3() {
        // PROPERTIES[0] is the state property set up in the static block, which must run before
        // any instance exists.
        return (OnboardingViewState)this.stateDelegate.do__3(this, PROPERTIES[0]);
    }

    public final void setState(OnboardingViewState state) {
        this.stateDelegate.do__2(this, PROPERTIES[0], state);
    }

    static {
        // Builds the property reference used by the state delegate.
        TBa[] properties = new TBa[1];
        mBa stateProperty = new mBa(sBa.public_(OnboardingPresenter.class), "state",
                "getState()Lcom/mitavik/mobile/bcr/ui/presentation/onboarding/OnboardingViewState;");
        sBa.do__6(stateProperty);
        properties[0] = stateProperty;
        PROPERTIES = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(fBa marker) {
            this();
        }
    }
}
