/*
 * Enumerates the two scan modes, SCAN and RESCAN, used as plain constants.
 */
package unnamed;

public enum ScanMode {
    SCAN, RESCAN
}
