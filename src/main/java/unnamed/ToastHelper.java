/*
 * sendResult delivers a result code, with optional data, through a PendingIntent for a service.
 * When the intent is null, cancelled or fails to send, it logs a warning instead of throwing.
 * postToMainLooper schedules a ToastRunnable on the main thread's looper using the application
 * context.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Helper methods to send result data to PendingIntent and to post a toast on the main looper.
 */
public class ToastHelper {

    public static void sendResult(Service service, PendingIntent pendingResult, int result,
            Intent data) {
        if(pendingResult == null) {
            Logger3.warning(service.getClass().getName(), "Can't send result: pendingResult is null");
            return;
        }
        try {
            // Without data, the single-argument send is used and no fill-in intent is merged. With
            // data, the service serves as the Context for the fill-in.
            if(data == null) {
                pendingResult.send(result);
            } else {
                pendingResult.send(service, result, data);
            }
        } catch (PendingIntent.CanceledException e) {
            Logger3
                .warning(service.getClass().getName(), "Failed to send result to calling activity",
                    e);
        } catch (Exception e) {
            // Any other exception from send is also logged under the service's class name and not
            // propagated.
            Logger3
                .warning(service.getClass().getName(), "Failed to send result to calling activity", e);
        }
    }

    public static void postToMainLooper(Context context, int resId, int toastDuration) {
        // The application context is passed on rather than the caller's context, so the posted
        // runnable does not keep a shorter-lived context such as an Activity.
        Context appContext = context.getApplicationContext();
        Looper looper = Looper.getMainLooper();
        (new Handler(looper)).post(new ToastRunnable(appContext, resId, toastDuration));
    }
}
