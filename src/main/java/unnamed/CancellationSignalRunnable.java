/*
 * Action that cancels the wrapped CancellationSignal when run; CancellationSignal ignores cancel
 * on a signal that is already cancelled, so running it twice changes nothing.
 */
package unnamed;

import android.os.CancellationSignal;

import unnamed.Action;

public final class CancellationSignalRunnable implements Action {

    public final CancellationSignal cancellationSignal;

    public CancellationSignalRunnable(final CancellationSignal cancellationSignal) {
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void run() {
        cancellationSignal.cancel();
    }
}
