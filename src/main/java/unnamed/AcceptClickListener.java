/*
 * Click handler that calls acceptEula on the EulaActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.lite.EulaActivity;

public final class AcceptClickListener implements View.OnClickListener {
    public final EulaActivity activity;

    public AcceptClickListener(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.acceptEula();
    }
}
