/*
 * The first test builds CustomMorePresenter by hand from proxies: resources answer with the app's
 * strings, analytics record method names, and the router's chain listener collects the commands it
 * is given. It then fires each click handler and checks the commands' keys and data by position.
 * The second test goes through the real activities, from the card holder's menu to About.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.ui.activity.AboutActivity;
import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The More screen: its items hand the router the screen and the data that the screen needs,
 * and showing it is tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
    /**
     * A proxy that answers null to every call, for dependencies whose calls this test does not
     * check.
     */
    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    @Test
    public void itemsOpenTheirScreensWithTheirData() {
        Application app = RuntimeEnvironment.getApplication();
        // Every call takes its first argument as a string resource id and returns the app's
        // string.
        ResourcesRepository resources = (ResourcesRepository) Proxy.newProxyInstance(ResourcesRepository.class.getClassLoader(),
                new Class<?>[]{ResourcesRepository.class}, (proxy, method, args) -> app.getString((Integer) args[0]));
        List<String> tracked = new ArrayList<>();
        // Analytics calls are recorded by method name only.
        Analytics2 analytics = (Analytics2) Proxy.newProxyInstance(Analytics2.class.getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> {
                    tracked.add(method.getName());
                    return null;
                });
        ScreenNavigator3 router = new ScreenNavigator3();
        List<ValueMessage> opened = new ArrayList<>();
        // Each command is cast to ValueMessage, so a command of any other type would fail the test
        // with ClassCastException.
        router.getChain().setListener(commands -> {
            for (EmptyMarker command : commands) {
                opened.add((ValueMessage) command);
            }
        });
        CustomMorePresenter presenter = new CustomMorePresenter(new ShareDataFactory(resources), new EmailDataInteractor(resources),
                router, new PromoLinks(), analytics, none(SchedulerProvider.class), none(StateHolder.class));
        // Attaching a view is what logs the screen, hence the check of trackMoreScreen right
        // after.
        presenter.attachView(new AppMvpView() { });
        assertTrue(tracked.contains("trackMoreScreen"));

        // The call order fixes the indices in opened: email, recommend, text grabber, about,
        // store.
        presenter.onContactUsClicked();
        presenter.onRecommendToFriendClicked();
        presenter.onTextGrabberClicked();
        presenter.onAboutClicked();
        presenter.openStore();

        assertEquals("SEND_EMAIL", opened.get(0).screenKey);
        assertEquals("support@localhost", ((SupportEmailData) opened.get(0).data).getEmail());
        assertEquals("RECOMMEND_TO_FRIEND", opened.get(1).screenKey);
        assertEquals(app.getString(com.mitavik.mobile.bcr.lite.R.string.text_share_body),
                ((RecommendToFriendData) opened.get(1).data).getText());
        // The text grabber command carries the link itself as its data; its key is not checked.
        assertEquals(new PromoLinks().getTextGrabberLink(), opened.get(2).data);
        assertEquals("ABOUT_ACTIVITY", opened.get(3).screenKey);
        assertEquals("STORE_ACTIVITY", opened.get(4).screenKey);
        // Opening the store also logs the premium tap.
        assertTrue(tracked.contains("trackBuyPremiumTapped"));
    }

    /** The screen as the card holder's menu opens it, in the Application's scopes: About opens through the router. */
    @Test
    public void openedFromTheCardHolderMenuItsAboutOpensAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // The card holder is built with its own intent, as the app would start it.
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup().get();
        // The menu click records the More screen's intent, which then builds the real activity.
        shadowOf(holder).clickMenuItem(com.mitavik.mobile.bcr.lite.R.id.menu_item_more);
        Intent intent = shadowOf(holder).getNextStartedActivity();
        CustomMoreActivity more = Robolectric.buildActivity(CustomMoreActivity.class, intent).setup().get();
        // The About item goes through the router, which must start AboutActivity.
        more.findViewById(ViewIds2.aboutTextView).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
