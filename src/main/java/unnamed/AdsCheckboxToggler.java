/*
 * Click listener that flips the checked state of the ads checkbox in the given
 * GdprNewUserActivity, whichever view was clicked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

public final class AdsCheckboxToggler implements View.OnClickListener {
    public final GdprNewUserActivity activity;

    public AdsCheckboxToggler(GdprNewUserActivity gdprNewUserActivity) {
        this.activity = gdprNewUserActivity;
    }

    /**
     * The clicked view is ignored, and the cast fails if the cached view is not a CheckBox.
     */
    @Override
    public final void onClick(View view) {
        ((CheckBox) this.activity.findCachedView(ViewIds.adsCheckbox)).toggle();
    }
}
