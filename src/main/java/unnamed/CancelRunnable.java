/*
 * An Action that, when run, cancels the CancellationSignal given at construction.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelRunnable implements Action {
    public final CancellationSignal signal;

    public CancelRunnable(CancellationSignal cancellationSignal) {
        this.signal = cancellationSignal;
    }

    @Override
    public final void run() {
        this.signal.cancel();
    }
}
