/*
 * Callback taking one Throwable that cancels the held HttpCall when invoked, ignoring the cause,
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JobCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final HttpCall job;

    public JobCancelHandler(final HttpCall call) {
        // The arity 1 passed to the Lambda base matches the single Throwable parameter of invoke.
        super(1);
        this.job = call;
    }

    public final void onCancelled(final Throwable cause) {
        job.cancel();
    }

    @Override
    public Unit invoke(final Throwable t) {
        onCancelled(t);
        return Unit.INSTANCE;
    }

}
