package unnamed;

/**
 * Runs {@link #execute()} with the current thread temporarily renamed to the formatted name.
 */
public abstract class NamedTask implements Runnable {
    public final String threadName;

    public NamedTask(String format, Object... args) {
        this.threadName = Util.format(format, args);
    }

    @Override
    public final void run() {
        // Keeps the old name so the finally block restores it even if execute throws, leaving
        // reused threads unchanged.
        String threadName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(threadName);
        }
    }

    public abstract void execute();
}
