/*
 * Permission states: not yet known, granted, denied, or denied and blocked.
 */
package unnamed;

public enum PermissionState2 {
    UNKNOWN,
    GRANTED,
    DENIED,
    DENIED_BLOCKED
}
