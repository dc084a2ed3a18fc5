/*
 * When run, delivers the stored value to the presenter listener's onSuccess, leaving the choice of
 * thread to whatever executes this Runnable.
 */
package unnamed;

public class SuccessRunnable implements Runnable {
    public final Presenter callback;
    public final Object value;

    public SuccessRunnable(Presenter callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        this.callback.listener.onSuccess(this.value);
    }
}
