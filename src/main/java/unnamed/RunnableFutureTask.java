/*
 * Callable wrapper that runs the stored runnable on the calling thread and keeps that thread in
 * runner while it runs. Even when the runnable throws, the finally block marks the task FINISHED
 * through lazySet and clears runner. call always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends FutureTaskBase implements Callable<Void> {
    public static final long serialVersionUID = 1811839108042568751L;

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
            return null;
        } finally {
            lazySet(FutureTaskBase.FINISHED);
            runner = null;
        }
    }
}
