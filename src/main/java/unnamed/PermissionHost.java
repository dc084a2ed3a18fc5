/*
 * Declares just two methods; the checker set through setChecker is where answers to askPermissions
 * are delivered.
 */
package unnamed;

/**
 * Asks for runtime permissions and hands the answers to the checker it is given.
 */
public interface PermissionHost {
    void setChecker(PermissionChecker checker);

    void askPermissions(String[] permissions, int requestCode);
}
