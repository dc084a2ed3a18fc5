/*
 * Runnable that runs a Callable on whatever thread executes it, then posts the result back through
 * the Handler, wrapped in a ReplyRunnable.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallbackTask implements Runnable {
    public final Handler handler;
    public final Callable callable;
    public final WorkerThread.ReplyCallback callback;
    public final WorkerThread owner;

    public CallbackTask(WorkerThread workerThread, Callable callable, Handler handler, WorkerThread.ReplyCallback replyCallback) {
        owner = workerThread;
        this.callable = callable;
        this.handler = handler;
        callback = replyCallback;
    }

    @Override
    public void run() {
        Object obj;
        try {
            obj = callable.call();
        } catch (Exception e) {
            obj = null;
        }
        handler.post(new ReplyRunnable(this, obj));
    }
}
