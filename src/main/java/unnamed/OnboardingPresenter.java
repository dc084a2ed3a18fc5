/*
 * Drives the onboarding pager. On first attach it turns the enabled features into pages. Each user
 * action derives a new ConsentViewState from the current one through a PageTransformers function
 * and stores the result back. Every state read and write goes through stateDelegate, keyed by the
 * single property in PROPERTIES, which the static block fills when the class loads. The exits from
 * the flow write the onboarding flag and open the contacts screen.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public final class OnboardingPresenter extends MvpPresenter<OnboardingView> {

    /**
     * Holds one entry describing the state property; getState3 and setState pass it to the
     * delegate on every access.
     */
    public static final TBa[] PROPERTIES;
    public static final Companion Companion;

    public final AnalyticsInteractor analyticsInteractor;
    public final OnboardingSettings onboardingInteractor;
    public final ItemRepository languageInteractor;
    public final DevicePropertiesInteractor devicePropertiesInteractor;
    public final ScreenNavigator3 router;
    /**
     * Holds the current ConsentViewState; it is built from the initial state, passed twice, and
     * this presenter.
     */
    public final BBa<OnboardingPresenter, ConsentViewState> stateDelegate;
    public final ToggleControl gdprPreferences;

    public OnboardingPresenter(
            OnboardingSettings onboardingInteractor,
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
        // The analytics page offers its choice until the user makes it; 254 marks which later
        // arguments take their defaults.
        ConsentViewState initialState = new ConsentViewState(true, null, 0, false, false, false, false, false, 254, null);
        this.stateDelegate = new OnboardingStateDelegate(initialState, initialState, this);
    }

    /**
     * Performs no bounds check of its own; onNextClicked only calls it with an index below the
     * last page.
     */
    public final void selectPage(int pageIndex) {
        ConsentViewState currentState = this.getState3();
        this.setState(PageTransformers.INSTANCE.forCount(pageIndex).invoke(currentState));
    }

    public final void finishOnboarding() {
        // Consent is saved and tracked before the state advances.
        this.gdprPreferences.setActive(true);
        this.analyticsInteractor.trackOnboardingAnalyticsAccept();
        ConsentViewState currentState = this.getState3();
        this.setState(PageTransformers.INSTANCE.getFadeTransformer().invoke(currentState));
    }

    public final void onSkip() {
        // Captured before the transform, so the check below tests the page the user skipped from.
        // For example, with 3 pages, skipping on page 2 also opens the contacts screen.
        ConsentViewState currentState = this.getState3();
        this.setState(PageTransformers.INSTANCE.getDefaultTransformer().invoke(currentState));
        // Skipped on the last page, the onboarding is over.
        if(currentState.getCurrentPage() == CollectionsKt.getLastIndex(currentState.getPages())) {
            this.openContactsScreen();
        }
    }

    public final void onContinueClicked() {
        // Continuing needs at least one default language. With none, the view shows a toast and
        // the user stays on onboarding.
        if(this.languageInteractor.getDefaultItems().isEmpty()) {
            this.getViewState().showTooLowLanguagesToast();
        } else {
            this.openContactsScreen();
        }

    }

    public final void onNextClicked() {
        // With 3 pages the last index is 2, so Next moves forward only from pages 0 and 1.
        if(this.getState3().getCurrentPage() != CollectionsKt.getLastIndex(this.getState3().getPages())) {
            this.selectPage(this.getState3().getCurrentPage() + 1);
        } else {
            Logger3.warning("OnboardingPresenter", "Next button should not be visible for last page");
        }

    }

    public final void openContactsScreen() {
        // Skipping on the last page, continuing, and an empty page list all leave through here, so
        // the flag is written before each route to contacts.
        this.onboardingInteractor.setOnboardingShown(false);
        this.router.openScreen("CUSTOM_CONTACTS_ACTIVITY");
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Pages follow the order of the features; features other than the three that pagesOf
        // handles add no page.
        List<Consent.Page> pages = pagesOf(this.onboardingInteractor.getFeatures());
        // With no pages the screen is skipped entirely instead of showing an empty pager.
        if(pages.isEmpty()) {
            this.openContactsScreen();
            Logger3.warning("OnboardingPresenter", "Onboarding should not be opened without OnboardingInteractor.shouldShowOnboarding check");
        } else {
            ConsentViewState currentState = this.getState3();
            // The non-empty page list is applied through the transformer that forPages returns for
            // it.
            this.setState(PageTransformers.INSTANCE.forPages(pages).invoke(currentState));
        }

    }

    /** The pages of the features; the languages have a screen of their own in the settings. */
    public static List<Consent.Page> pagesOf(List<OnboardingSettings.Feature> features) {
        // Unknown features are skipped and duplicates give duplicate pages; for example,
        // [ANALYTICS, DIGITIZE] gives [ANALYTICS, DIGITIZE].
        List<Consent.Page> pages = new ArrayList<>();
        for (OnboardingSettings.Feature feature : features) {
            if (feature == OnboardingSettings.Feature.DIGITIZE) {
                pages.add(Consent.Page.DIGITIZE);
            } else if (feature == OnboardingSettings.Feature.CROSS_PLATFORM) {
                pages.add(Consent.Page.CROSSPLATFORM);
            } else if (feature == OnboardingSettings.Feature.ANALYTICS) {
                pages.add(Consent.Page.ANALYTICS);
            }
        }
        return pages;
    }

    public final ConsentViewState getState3() {
        // Reads through the delegate with this presenter and the state property, so PROPERTIES
        // must already be filled.
        return this.stateDelegate.do__3(this, PROPERTIES[0]);
    }

    public final void setState(ConsentViewState state) {
        this.stateDelegate.do__2(this, PROPERTIES[0], state);
    }

    static {
        TBa[] properties = new TBa[1];
        // Describes the state property by its owner class, name and getter signature; it is passed
        // to sBa.do__6 before being stored.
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
