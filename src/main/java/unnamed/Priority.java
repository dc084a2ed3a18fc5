/*
 * Declaration order sets ordinal(): IMMEDIATE is 0, LOW is 3.
 */
package unnamed;

/**
 * How urgently a load is wanted.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
