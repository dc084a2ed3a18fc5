/*
 * Defers a Toast built from a string resource and a duration until run() executes. Toast.makeText
 * needs a thread with a Looper, such as the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final int messageResId;
    public final int duration;

    public ToastRunnable(Context context, int messageResId, int duration) {
        this.context = context;
        this.messageResId = messageResId;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, messageResId, duration).show();
    }
}
