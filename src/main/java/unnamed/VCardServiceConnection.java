/*
 * Connects the vCard export activity to its service. On connect it stores the binder in the
 * activity and registers any callback the activity already holds. On disconnect it only logs and
 * leaves the stored binder in place.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mitavik.mobile.bcr.vcard.VCardExportActivity;
import com.mitavik.mobile.bcr.vcard.VCardService;

public class VCardServiceConnection implements ServiceConnection {

    public final VCardExportActivity activity;

    public VCardServiceConnection(VCardExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger3.debug("VCardExportActivity", "onServiceConnected");
        // The cast requires the service to return its ServiceBinder type; any other binder throws
        // ClassCastException.
        VCardExportActivity.setServiceBinder(activity, (VCardService.ServiceBinder) service);
        if (VCardExportActivity.getServiceBinder(activity) == null) {
            Logger3.warning("VCardExportActivity", "VCardServiceBinder is null");
            return;
        }
        // A callback set on the activity before the connection arrived is handed to the binder
        // here; without one, nothing is registered.
        if (VCardExportActivity.getCallback(activity) != null) {
            VCardExportActivity.getServiceBinder(activity).setCallback(VCardExportActivity.getCallback(activity));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        Logger3.debug("VCardExportActivity", "onServiceDisconnected");
    }
}
