/*
 * Binds the import screen to VCardService. Once connected, it stores the service's binder on the
 * activity and, if the screen already has a progress callback, registers that callback with the
 * service; disconnection is only logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mitavik.mobile.bcr.vcard.VCardImportActivity;
import com.mitavik.mobile.bcr.vcard.VCardService;

/**
 * Hands the bound vCard service's binder to the import screen, and the screen's progress callback
 * to the service.
 */
public class ImportServiceConnection implements ServiceConnection {

    public final VCardImportActivity activity;

    public ImportServiceConnection(VCardImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger3.debug("VCardImportActivity", "onServiceConnected");
        // The cast requires the binder to be a VCardService.ServiceBinder, as a service in the
        // same process gives; any other binder throws ClassCastException here.
        VCardImportActivity.setServiceBinder(activity, (VCardService.ServiceBinder) service);
        if (VCardImportActivity.getCallback(activity) != null) {
            VCardImportActivity.getServiceBinder(activity).setCallback(VCardImportActivity.getCallback(activity));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Logger3.debug("VCardImportActivity", "onServiceDisconnected");
    }
}
