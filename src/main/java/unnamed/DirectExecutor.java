package unnamed;

// Runs tasks on the calling thread
public class DirectExecutor implements AsyncRunner {
	/**
	 * Shared stateless instance.
	 */
	public static final DirectExecutor INSTANCE = new DirectExecutor();

    // Asynchronous submissions are ignored
    @Override
    public void executeAsync(Runnable runnable) {
    }

    /**
     * Runs synchronously, so any exception from the task reaches the caller.
     */
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
