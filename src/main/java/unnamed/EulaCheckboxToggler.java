/*
 * Click listener that flips the checked state of the new-user activity's EULA and privacy policy
 * checkbox on each click; the view that was clicked is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

public final class EulaCheckboxToggler implements View.OnClickListener {

    public final GdprNewUserActivity activity;

    public EulaCheckboxToggler(GdprNewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ((CheckBox) activity.findCachedView(ViewIds.eulaAndPrivacyPolicyCheckbox)).toggle();
    }
}
