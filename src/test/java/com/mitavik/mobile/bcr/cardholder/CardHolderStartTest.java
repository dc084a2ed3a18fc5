package com.mitavik.mobile.bcr.cardholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.mitavik.mobile.bcr.lite.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AppComponent;
import unnamed.ScopeManager;

/**
 * J06 from the start: with the Application's own modules (AppComponent installs them), the card
 * holder builds its presenter in PREMIUM_SCOPE and shows the premium offer with the free cards left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppComponent.class)
public class CardHolderStartTest {
    @After
    public void closeScopes() {
        ScopeManager.closeScope("ROOT_SCOPE");
    }

    @Test
    public void cardHolderOpensWithTheApplicationsModules() {
        CustomContactsActivity activity = Robolectric.buildActivity(CustomContactsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_contacts_premium_offer_linear_layout).getVisibility());
        String freeCards = ((TextView) activity.findViewById(R.id.activity_contacts_free_card_count_text_view)).getText().toString();
        assertTrue(freeCards, freeCards.matches("Free cards: \\d+ of 10 left"));
        assertEquals(activity.getString(R.string.activity_contacts_all_groups),
                CustomContactsActivity.getGroupsAdapter(activity).getItem(0));
    }
}
