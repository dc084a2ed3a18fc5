/*
 * Callback for messages dispatched on a DelegatingHandler's looper.
 */
package unnamed;

import android.os.Message;

/**
 * Handles the messages that a DelegatingHandler receives on its looper.
 */
public interface LifecycleHandler {
    void onHandleMessage(Message message);
}
