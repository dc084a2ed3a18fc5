/*
 * Offers the same two operations as PermissionHost, with setPermissionChecker in place of
 * setChecker.
 */
package unnamed;

/**
 * Asks for runtime permissions and hands the answers to the checker it is given.
 */
public interface PermissionRequestView {
    void setPermissionChecker(PermissionChecker checker);

    void askPermissions(String[] permissions, int requestCode);
}
