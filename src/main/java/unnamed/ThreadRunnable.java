/*
 * Wraps a task so that it runs at background priority inside the thread that executes it.
 */
package unnamed;

import android.os.Process;

/**
 * The body of a worker thread made by WorkerThreadFactory: runs the task at background priority.
 */
public final class ThreadRunnable implements Runnable {
    public final WorkerThreadFactory factory;
    public final Runnable task;

    public ThreadRunnable(WorkerThreadFactory factory, Runnable task) {
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        // With no thread id, setThreadPriority changes the calling thread, so this must run inside
        // the worker itself, before the task.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
