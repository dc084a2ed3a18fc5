/*
 * Reads the two consent checkboxes when the agree button is tapped and passes both states,
 * analytics first and ads second, to the activity's presenter. Both checkbox views must be in the
 * activity's view cache when the click arrives.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

/**
 * Saves the analytics and ads choices of the GDPR screen.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final GdprNewUserActivity activity;

    public AgreeClickListener(GdprNewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean analytics = ((CheckBox) activity.findCachedView(ViewIds.analyticsCheckbox)).isChecked();
        boolean ads = ((CheckBox) activity.findCachedView(ViewIds.adsCheckbox)).isChecked();
        activity.getPresenter().saveSettings(analytics, ads);
    }
}
