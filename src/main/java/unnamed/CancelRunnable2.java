/*
 * An Action that, each time it runs, cancels the Android CancellationSignal given to its
 * constructor.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelRunnable2 implements Action {
    public final CancellationSignal $cancellation;

    public CancelRunnable2(CancellationSignal $cancellation) {
        this.$cancellation = $cancellation;
    }

    @Override
    public final void run() {
        this.$cancellation.cancel();
    }
}
