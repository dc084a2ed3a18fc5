/*
 * Back navigation that first cancels the host's presenter when the activity was not started for a
 * result, then does the usual back step.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

public final class BackNavigationHandler extends ScreenNavigator2 {
    public final HostScreen host;

    public BackNavigationHandler(HostScreen host, FragmentActivity activity, int requestCode) {
        super(activity, requestCode);
        this.host = host;
    }

    @Override
    public void back() {
        // getCallingActivity is non-null only for an activity launched with
        // startActivityForResult.
        boolean started = this.host.activity.getCallingActivity() != null;
        if (!started) {
            this.host.activity.getPresenter().cancel();
        }
        super.back();
    }
}
