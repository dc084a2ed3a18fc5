/*
 * Four constants with no fields or methods of their own.
 */
package unnamed;

/**
 * What of a load is kept in the disk cache.
 */
public enum xda {
    ALL,
    NONE,
    SOURCE,
    RESULT
}
