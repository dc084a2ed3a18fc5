/*
 * Abstracts permission checks and requests. Results of a request are delivered to the listener
 * registered through setListener.
 */
package unnamed;

public interface PermissionGateway {

    interface PermissionResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults);
    }

    void setListener(PermissionResultListener fragment);

    int checkPermission(String permission);

    void requestPermissions(String[] permissions, int requestCode);

    boolean hasPermission(String permission);

}
