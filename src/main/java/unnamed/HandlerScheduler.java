/*
 * Adapts an Android Handler to the reactive Scheduler so that scheduled work runs on the Handler's
 * thread. Every task is wrapped in a ScheduledRunnable. The wrapper first passes the task through
 * RxJavaPlugins.onSchedule and sends anything the task throws to RxJavaPlugins.onError. Direct
 * scheduling posts each task alone. A worker tags its messages with itself so that dispose drops
 * all of them at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the thread of a Handler's Looper.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        ObjectHelper.requireNonNull(run, "run == null");
        ObjectHelper.requireNonNull(unit, "unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
        // The delay is converted to milliseconds and truncated, so 500 microseconds becomes 0 and
        // runs on the next loop pass.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static final class HandlerWorker extends Worker {
        final Handler handler;
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            ObjectHelper.requireNonNull(run, "run == null");
            ObjectHelper.requireNonNull(unit, "unit == null");
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, scheduled);
            // The worker is the message token, which lets removeCallbacksAndMessages(this) in
            // dispose find every pending task of this worker.
            message.obj = this;
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // A dispose that lands between the first check and sendMessageDelayed would miss this
            // message, so the check is repeated and the message removed.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before the removal, so a concurrent scheduleDelayed sees it and
            // removes anything it posts.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        final Handler handler;
        final Runnable delegate;
        volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // A failing task is reported instead of thrown, so the Handler's thread keeps
                // running.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // This drops the task only if it has not started yet. A task that is already running
            // finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
