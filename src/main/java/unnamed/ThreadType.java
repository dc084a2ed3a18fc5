package unnamed;

/** Kind of blocking behaviour expected from a task. */
public enum ThreadType {
    /** Suited for non-blocking CPU-bound computational work. */
    NON_BLOCKING,
    /** Suited for blocking IO work. */
    PROBABLY_BLOCKING;
}
