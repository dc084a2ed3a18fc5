/*
 * Passes every message it receives, unchanged, to MessageDispatcher.dispatch together with its
 * owner; the Looper goes straight to the superclass constructor.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends com.google.android.gms.internal.firebase_messaging.zza {
    public final MessageDispatcher owner;

    public MessageHandler(MessageDispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageDispatcher.dispatch(this.owner, message);
    }
}
