/*
 * Turns a one-argument callback into cancelling the held HttpCall. The argument is cast to
 * Throwable but never read, and Unit.INSTANCE is returned.
 */
package unnamed;

public final class CancelHandler extends FunctionBase implements UnaryFunction {

    public final HttpCall job;

    public final void onCancelled(Throwable throwable) {
        this.job.cancel();
    }

    public CancelHandler(HttpCall job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object o) {
        onCancelled((Throwable) o);
        return Unit.INSTANCE;
    }
}
