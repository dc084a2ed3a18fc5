/*
 * Three constants and no behaviour; UNKNOWN is distinct from both a grant and a denial.
 */
package unnamed;

/**
 * The outcome of a runtime permission request.
 */
public enum PermissionResult {
    GRANTED,
    DENIED,
    UNKNOWN
}
