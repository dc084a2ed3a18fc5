/*
 * Hosts RecognitionLanguagesFragment in a plain FragmentActivity with its collaborators replaced.
 * A reflective proxy ItemRepository lists every OcrLanguage with English checked and default, a
 * proxy AnalyticsInteractor logs each call, and a real ScreenNavigator3 collects commands. All
 * three are bound in an ObserverRegistry installed into ROOT_SCOPE before the fragment is created.
 * The test then taps German, calls refresh, and checks the logged calls and the router's pending
 * command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The languages list shows the device's language first, a tap picks another language for
 * recognition, and leaving the screen reports the new choice and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionLanguagesScreenTest {
    /**
     * Log shared by both proxies, in call order. The assertions search it with contains, so order
     * and extra entries do not matter.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aTappedLanguageIsPickedAndReportedOnLeaving() {
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(ItemRepository.class).toInstance((ItemRepository) Proxy.newProxyInstance(
                ItemRepository.class.getClassLoader(), new Class<?>[]{ItemRepository.class}, (proxy, method, args) -> {
                    // Methods are matched by name as strings. Any method without a case returns
                    // null, so a new repository method with a primitive return type would throw
                    // when it unboxes that null.
                    switch (method.getName()) {
                        case "getItems": return Arrays.asList(OcrLanguage.values());
                        case "getCheckedItems":
                        // Checked and default items are both English alone, so before the tap
                        // English is the only chosen language.
                        case "getDefaultItems": return Collections.singletonList(OcrLanguage.English);
                        // Logged as, for example, checked German=true, built from the arguments'
                        // toString.
                        case "setItemChecked": calls.add("checked " + args[0] + "=" + args[1]); return null;
                        default: return null;
                    }
                }));
        module.createObserver(AnalyticsInteractor.class).toInstance((AnalyticsInteractor) Proxy.newProxyInstance(
                AnalyticsInteractor.class.getClassLoader(), new Class<?>[]{AnalyticsInteractor.class}, (proxy, method, args) -> {
                    // Only methods whose name ends in Switched get their first argument appended,
                    // giving for example trackSettingsLanguagesSwitched English,German. Other
                    // analytics calls log just their name.
                    calls.add(method.getName() + (method.getName().endsWith("Switched") ? " " + args[0] : ""));
                    return null;
                }));
        ScreenNavigator3 router = new ScreenNavigator3();
        module.createObserver(ScreenNavigator3.class).toInstance(router);
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so its views are inflated with the app theme.
        activity.setTheme(com.mitavik.mobile.bcr.lite.R.style.AppTheme);
        FrameLayout host = new FrameLayout(activity);
        host.setId(ViewIds2.container);
        activity.setContentView(host);
        RecognitionLanguagesFragment fragment = RecognitionLanguagesFragment.Companion.newInstance(
                new RecognitionLanguagesScreenParams(false, false));
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(ViewIds2.container, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.getView().findViewById(ViewIds2.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(OcrLanguage.values().length, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder german = list.findViewHolderForAdapterPosition(Arrays.asList(OcrLanguage.values()).indexOf(OcrLanguage.German));
        german.itemView.performClick();
        // Called directly. The assertions below read what it sent to the repository, to analytics
        // and to the router.
        fragment.refresh();

        assertTrue(calls.toString(), calls.contains("checked German=true"));
        // Either order of the two names is accepted, because the test does not pin the order of
        // the chosen set.
        assertTrue(calls.toString(), calls.contains("trackSettingsLanguagesSwitched English,German")
                || calls.contains("trackSettingsLanguagesSwitched German,English"));
        // Leaving is the router's back command (the navigator closes the screen).
        EmptyMarker[] command = router.getChain().pending.peek();
        // Exactly one pending command must sit at the head of the router's chain, and it must be a
        // NoOpHandler.
        assertTrue(command != null && command.length == 1 && command[0] instanceof NoOpHandler);
    }
}
