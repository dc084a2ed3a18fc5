/*
 * Tests the onboarding presenter with proxies, then the real activity, then the page adapter
 * inside an injection scope. presenter() builds a presenter whose install info answers true to
 * every boolean call, whose analytics record names and whose languages list holds English. Its
 * view records each render, and last() reads the newest one. The GDPR and onboarding preferences
 * are real, so presenters built in one test share what earlier ones stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run pages: the presenter builds the pages from the onboarding settings, Next walks
 * them, accepting analytics swaps in the accepted page and stores the consent, and skipping on the
 * last page ends the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    /**
     * Renders from every presenter built, until a test clears the list.
     */
    private final List<ConsentViewState> rendered = new ArrayList<>();
    private final List<String> tracked = new ArrayList<>();
    /** Moxy holds its views weakly: the test keeps them, or a GC would drop the renders. */
    private final List<OnboardingView> views = new ArrayList<>();

    private OnboardingPresenter presenter(Application app, GdprPreferences gdpr, OnboardingPreferencesImpl stored) {
        // Every boolean method answers true and every other method answers null.
        ValueProvider installInfo = (ValueProvider) Proxy.newProxyInstance(ValueProvider.class.getClassLoader(),
                new Class<?>[]{ValueProvider.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? true : null);
        AnalyticsInteractor analytics = (AnalyticsInteractor) Proxy.newProxyInstance(AnalyticsInteractor.class.getClassLoader(),
                new Class<?>[]{AnalyticsInteractor.class}, (proxy, method, args) -> {
                    tracked.add(method.getName());
                    return null;
                });
        // Any List-returning call yields one language, English.
        ItemRepository languages = (ItemRepository) Proxy.newProxyInstance(ItemRepository.class.getClassLoader(),
                new Class<?>[]{ItemRepository.class}, (proxy, method, args) -> method.getReturnType() == List.class
                        ? Arrays.asList(OcrLanguage.English) : null);
        // OnboardingPolicy decides the pages from the consent, the install info and the stored
        // onboarding state.
        OnboardingPresenter presenter = new OnboardingPresenter(new OnboardingPolicy(gdpr, installInfo, stored), languages,
                new TabletChecker(app), new ScreenNavigator3(), gdpr, analytics);
        OnboardingView view = new OnboardingView() {
            @Override public void renderState(ConsentViewState state) { rendered.add(state); }
            @Override public void showTooLowLanguagesToast() { }
        };
        views.add(view);
        presenter.attachView(view);
        return presenter;
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has been rendered yet.
     */
    private ConsentViewState last() {
        return rendered.get(rendered.size() - 1);
    }

    @Test
    public void pagesWalkAcceptAndSkip() {
        Application app = RuntimeEnvironment.getApplication();
        GdprPreferences gdpr = new GdprPreferences(app);
        OnboardingPreferencesImpl stored = new OnboardingPreferencesImpl(app);
        OnboardingPresenter presenter = presenter(app, gdpr, stored);

        // Fresh preferences hold no consent, so the analytics page is the third page.
        assertEquals(Arrays.asList(Consent.Page.DIGITIZE, Consent.Page.CROSSPLATFORM, Consent.Page.ANALYTICS), last().getPages());
        assertEquals(0, last().getCurrentPage());
        assertTrue(last().nextVisible());
        assertFalse(last().analyticsButtonsVisible());

        // Two Next clicks from page 0 reach page 2.
        presenter.onNextClicked();
        presenter.onNextClicked();
        assertEquals(2, last().getCurrentPage());
        assertTrue(last().analyticsButtonsVisible());
        assertFalse(last().nextVisible());
        // On the analytics page only the analytics buttons show: neither Next nor Done.
        assertFalse(last().doneVisible());

        // finishOnboarding on that page swaps page 2 for ANALYTICS_ACCEPTED, shows Done, stores
        // the consent and logs the accept.
        presenter.finishOnboarding();
        assertEquals(Consent.Page.ANALYTICS_ACCEPTED, last().getPages().get(2));
        assertTrue(last().analyticsAcceptedVisible());
        assertFalse(last().analyticsButtonsVisible());
        assertTrue(last().doneVisible());
        assertTrue(gdpr.isVisible());
        assertTrue(tracked.contains("trackOnboardingAnalyticsAccept"));

        // Consent given: a new onboarding has no analytics page; skipping a fresh one on its last
        // page ends it.
        rendered.clear();
        // With the consent stored, a new presenter builds only two pages.
        presenter(app, gdpr, stored);
        assertEquals(2, last().getPages().size());
        // After setActive(false), a third presenter selects page 2 and skips; the analytics
        // buttons stay hidden and isOnboardingDone remains false.
        gdpr.setActive(false);
        rendered.clear();
        OnboardingPresenter again = presenter(app, gdpr, stored);
        again.selectPage(2);
        again.onSkip();
        assertFalse(last().analyticsButtonsVisible());
        assertFalse(stored.isOnboardingDone());
    }

    /** The screen as the start opens it, in the Application's scopes: Next, Next, accept analytics, done. */
    @Test
    public void startedOnboardingEndsInTheCardHolder() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = OnboardingActivity.companion.createIntent(app);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        GdprPreferences gdpr = new GdprPreferences(app);
        // No consent is stored before the clicks.
        assertFalse(gdpr.isVisible());
        activity.findViewById(ViewIds2.nextButton).performClick();
        activity.findViewById(ViewIds2.nextButton).performClick();
        // Idling lets the pager settle on the page the clicks selected.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) activity.findViewById(ViewIds2.viewPager)).getCurrentItem());
        activity.findViewById(ViewIds2.acceptAnalyticsButton).performClick();
        assertTrue("analytics consent stored", gdpr.isVisible());
        // Done opens the card holder; the stored done flag is still false afterward.
        activity.findViewById(ViewIds2.doneButton).performClick();
        assertEquals(CustomContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new OnboardingPreferencesImpl(app).isOnboardingDone());
    }

    @Test
    public void pagesAreBuiltFromTheirLayoutsWithTheirInjectedMembers() {
        Application app = RuntimeEnvironment.getApplication();
        // The root scope gets a recording analytics proxy and a TabletChecker as the device
        // properties.
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(Analytics2.class).toInstance((Analytics2) Proxy.newProxyInstance(Analytics2.class.getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> {
                    // Default methods run their own bodies via invokeDefault, so only abstract
                    // calls are recorded, together with any screen name passed as the first
                    // argument.
                    if (method.isDefault()) {
                        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    tracked.add(method.getName());
                    if (args != null && args[0] instanceof FirebaseScreenParameter) {
                        tracked.add(((FirebaseScreenParameter) args[0]).getScreenName());
                    }
                    return null;
                }));
        module.createObserver(DevicePropertiesInteractor.class).toInstance(new TabletChecker(app));
        // The scope and the member injector provider must be in place before the pager creates
        // pages, because pages take their members from them.
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        InjectorRegistry2.setProvider(new MemberInjectorTable());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any page layout is inflated.
        activity.setTheme(com.mitavik.mobile.bcr.lite.R.style.AppTheme);
        ViewPager pager = new ViewPager(activity);
        pager.setId(ViewIds2.viewPager);
        activity.setContentView(pager);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(activity.getSupportFragmentManager());
        pager.setAdapter(adapter);
        adapter.setPages(Arrays.asList(Consent.Page.DIGITIZE, Consent.Page.CROSSPLATFORM, Consent.Page.ANALYTICS));
        // Selecting page 1 and idling commits the adapter's fragments.
        pager.setCurrentItem(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // instantiateItem returns the fragment already made for position 1.
        OnboardingCrossplatformFragment page = (OnboardingCrossplatformFragment) adapter.instantiateItem(pager, 1);
        TextView title = page.getView().findViewById(ViewIds2.titleATV);
        assertEquals(app.getString(com.mitavik.mobile.bcr.lite.R.string.intro_crossplatform_title), title.getText().toString());
        // Showing the crossplatform page logged its screen name.
        assertTrue(tracked.contains("Onboarding Crossplatform"));

        // Back on the first page: the digitize page logs its screen once it is shown.
        pager.setCurrentItem(0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The digitize page logs its own name once it becomes the current page.
        assertTrue(tracked.contains("Onboarding Digitalize"));
    }
}
