/*
 * Process-wide Scheduler singleton that forwards scheduling, execution and disposal checks to
 * mMainDelegate, which starts out as the same DefaultScheduler held in mDelegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor extends Scheduler {
    public static volatile DefaultTaskExecutor sInstance;
    public Scheduler mDelegate = new DefaultScheduler();
    public Scheduler mMainDelegate = mDelegate;
    public static final Executor sDiskIO = new DispatchExecutor();
    public static final Executor sMainThreadExecutor = new ExecutorAdapter();

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check inside the lock keeps two racing threads from creating two instances.
     */
    public static DefaultTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (DefaultTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new DefaultTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public boolean isDisposed() {
        return this.mMainDelegate.isDisposed();
    }

    @Override
    public void scheduleTask(Runnable runnable) {
        this.mMainDelegate.scheduleTask(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        this.mMainDelegate.execute(runnable);
    }
}
