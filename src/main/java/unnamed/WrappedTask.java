package unnamed;

/**
 * Marks a task that a scheduler wraps around the Runnable it was handed.
 */
public interface WrappedTask {
}
