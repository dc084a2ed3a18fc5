/*
 * A Scheduler whose createWorker builds a fresh ExecutorWorker on every call, with every worker
 * receiving the one ThreadFactory passed to the constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Gives each worker its own thread, made by the thread factory.
 */
public final class NewThreadScheduler extends Scheduler {
    public final ThreadFactory threadFactory;

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker(threadFactory);
    }
}
