/*
 * Handler bound to a given Looper that passes every message to a LifecycleHandler's
 * onHandleMessage, on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DelegatingHandler extends Handler {
    public final LifecycleHandler delegate;

    public DelegatingHandler(LifecycleHandler lifecycleHandler, Looper looper) {
        super(looper);
        this.delegate = lifecycleHandler;
    }

    @Override
    public void handleMessage(Message message) {
        this.delegate.onHandleMessage(message);
    }
}
