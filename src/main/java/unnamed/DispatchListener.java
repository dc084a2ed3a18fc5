/*
 * The default methods turn a ResultCallback2 outcome into listener state: success installs the
 * result as the listener, and failure clears it.
 */
package unnamed;

/**
 * A navigator holder that passes commands to the listener that is set.
 */
public interface DispatchListener extends ResultCallback2 {
    void setListener(ArrayCallback listener);

    void clearListener();

    @Override
    default void onSuccess(ArrayCallback result) {
        setListener(result);
    }

    @Override
    default void onFailure() {
        clearListener();
    }
}
