/*
 * A plain enum of five choices; it holds no behaviour itself.
 */
package unnamed;

/**
 * What an Observable turned into a Flowable does with items that the subscriber has not asked
 * for yet.
 */
public enum BackpressureStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
