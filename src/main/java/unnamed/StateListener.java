/*
 * Callback for state updates, final results and changes between active and inactive.
 */
package unnamed;

public interface StateListener {
    void onUpdate(StateUpdate update);

    void onResult(StateResult result);

    void onStateChanged(boolean active);
}
