/*
 * Runs handleMessage for every message on one dedicated HandlerThread, started in the constructor,
 * so the subclass's work runs serially off the caller's thread. Senders post through the shared
 * handler, and removeMessages drops pending messages with a given what.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A queue of messages handled one by one on its own thread (named by the subclass), until quit.
 */
public abstract class AsyncQueue {
    public final HandlerThread thread;
    public final Handler handler;

    public AsyncQueue(String name) {
        thread = new HandlerThread(name);
        thread.start();
        // The callback returns true to mark each message handled, so the Handler's own
        // handleMessage is never called.
        handler = new Handler(thread.getLooper(), message -> {
            handleMessage(message);
            return true;
        });
    }

    public abstract void handleMessage(Message message);

    public final void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    public final void sendMessageDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /** Messages still queued are dropped; the one being handled finishes. */
    public final void quit() {
        thread.quit();
    }
}
