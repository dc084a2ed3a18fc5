/*
 * Forwards any click to the EULA activity's refuseEula, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.lite.EulaActivity;

public final class RefuseClickListener implements View.OnClickListener {
    public final EulaActivity activity;

    public RefuseClickListener(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.refuseEula();
    }
}
