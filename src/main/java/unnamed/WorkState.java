/*
 * Six constants with no fields; their declared order sets their ordinals.
 */
package unnamed;

/**
 * The states a unit of background work goes through.
 */
public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
