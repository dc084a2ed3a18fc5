/*
 * Callback interface with paired onBegin and onEnd notifications.
 */
package unnamed;

public interface LifecycleCallback {

    void onBegin();

    void onEnd();
}
