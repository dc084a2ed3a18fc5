/*
 * Service connection that passes the export service's binder to ExportToCsvActivity so the
 * activity can use it later. The activity is fixed at construction, and the binder is stored
 * through the activity's static setter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mitavik.mobile.bcr.cardholder.ExportToCsvActivity;
import com.mitavik.mobile.bcr.sevices.ExportCsvService;

public class ExportServiceConnection implements ServiceConnection {

    public final ExportToCsvActivity activity;

    public ExportServiceConnection(ExportToCsvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger3.debug(ExportToCsvActivity.getLogTag(), "onServiceConnected");
        // The cast fails with ClassCastException if the service returns a binder of another type;
        // the null check after it reads back what was stored.
        ExportToCsvActivity.setServiceBinder(activity, (ExportCsvService.CancelBinder) service);
        if (ExportToCsvActivity.getServiceBinder(activity) == null) {
            Logger3.error(ExportToCsvActivity.getLogTag(), "ServiceBinder is null");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Only logs; the binder stored on the activity is left as it was.
        Logger3.debug(ExportToCsvActivity.getLogTag(), "onServiceDisconnected");

    }
}
