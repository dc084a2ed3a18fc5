package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;
import com.mitavik.mobile.bcr.ui.view.activity.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The card holder's menu (J33, J34) opens the settings and the More screen, which comes up with the
 * app's own scopes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppComponent.class)
public class CardHolderMenuTest {

    @After
    public void tearDown() {
        ScopeManager.closeScope("ROOT_SCOPE");
        DatabaseManager.instance = null;
        DatabaseHelper.instance = null;
    }

    @Test
    public void menuOpensTheSettingsAndTheMoreScreen() {
        CustomContactsActivity holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(holder).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(holder).getNextStartedActivity().getComponent().getClassName());

        shadowOf(holder).clickMenuItem(R.id.menu_more);
        Intent more = shadowOf(holder).getNextStartedActivity();
        assertEquals(CustomMoreActivity.class.getName(), more.getComponent().getClassName());
        CustomMoreActivity screen = Robolectric.buildActivity(CustomMoreActivity.class, more).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.more_premium_account),
                ((TextView) screen.findViewById(ViewIds2.premiumAccountTextView)).getText().toString());
    }
}
