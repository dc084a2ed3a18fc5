/*
 * Callback with success and failure hooks; setNavigator and removeNavigator simply forward to
 * them.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess(ArrayCallback result);
    void onFailure();

    default void setNavigator(ArrayCallback navigator) {
        onSuccess(navigator);
    }

    default void removeNavigator() {
        onFailure();
    }
}
