/*
 * Click listener for a new-user consent screen. Each click looks up the analytics checkbox through
 * the activity's cached-view lookup and toggles it, so the box flips between checked and
 * unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

public final class AnalyticsCheckboxToggler implements View.OnClickListener {
    public final GdprNewUserActivity activity;

    public AnalyticsCheckboxToggler(GdprNewUserActivity gdprNewUserActivity) {
        this.activity = gdprNewUserActivity;
    }

    @Override
    public final void onClick(View it) {
        ((CheckBox) this.activity.findCachedView(ViewIds.analyticsCheckbox)).toggle();
    }
}
