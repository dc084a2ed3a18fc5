package unnamed;

/**
 * Retry policies for work that's being retried.
 */
public enum BackoffPolicy {
    /**
     * Work that is retried backs off using one of these two policies.
     */
    EXPONENTIAL,
    LINEAR
}
