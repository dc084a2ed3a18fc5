/*
 * Forwards the licence checkbox's state to the presenter on every change.
 */
package unnamed;

import android.widget.CompoundButton;

import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

/**
 * The consent can be given only while the licence agreement's checkbox is checked.
 */
public final class EulaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GdprNewUserActivity activity;

    public EulaCheckedListener(GdprNewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle calls setLoading with the new state, so checking passes true and unchecking
        // passes false.
        activity.getPresenter().setLoading(isChecked);
    }
}
