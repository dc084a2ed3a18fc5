/*
 * The three states of a sync.
 */
package unnamed;

/**
 * Whether a sync runs, and if not, what stopped it.
 */
public enum StopReason {
    RUNNING,
    AUTO_STOP,
    MANUAL_STOP
}
