/*
 * ThreadFactory that wraps each task in a ThreadRunnable built from this factory and the task,
 * then gives that wrapper to a new Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(new ThreadRunnable(this, r));
    }
}
