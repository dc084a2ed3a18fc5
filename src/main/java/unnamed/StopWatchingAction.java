/*
 * Wraps stopping a FileObserver as a runnable action.
 */
package unnamed;

import android.os.FileObserver;

/**
 * Action that stops the held file observer when run.
 */
public final class StopWatchingAction implements Action {
    public final FileObserver observer;

    public StopWatchingAction(FileObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        // After this returns, the observer delivers no more file events.
        this.observer.stopWatching();
    }
}
