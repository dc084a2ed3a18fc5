/*
 * Click handler that flips the action bar of the given CardImageDemoActivity between shown and
 * hidden, fetching the bar through the activity's static accessor for both the check and the call.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.cardholder.CardImageDemoActivity;

public class CardImageToggleListener implements View.OnClickListener {

    public final CardImageDemoActivity activity;

    public CardImageToggleListener(CardImageDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CardImageDemoActivity.getDemoActionBar(activity).isShowing()) {
            CardImageDemoActivity.getDemoActionBar(activity).hide();
        } else {
            CardImageDemoActivity.getDemoActionBar(activity).show();
        }
    }
}
