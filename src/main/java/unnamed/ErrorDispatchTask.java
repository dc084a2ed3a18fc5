/*
 * Runnable that delivers the error code and exception captured at construction to the target
 * presenter's listener when it runs.
 */
package unnamed;

public class ErrorDispatchTask implements Runnable
{
    public final Presenter target;
    public final int code;
    public final Exception error;

    public ErrorDispatchTask(Presenter target, int code, Exception error) {
        this.target = target;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        target.listener.onError(code, error);
    }
}
