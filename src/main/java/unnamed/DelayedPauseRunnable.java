/*
 * Pause is dispatched before stop, so listeners see the two process events in lifecycle order.
 * Each event goes through ProcessLifecycleOwner's own delayed dispatch.
 */
package unnamed;

/**
 * Runs once the last activity has been paused for a while: the process pauses, and stops if no
 * activity is started either.
 */
public final class DelayedPauseRunnable implements Runnable {
    public final ProcessLifecycleOwner owner;

    public DelayedPauseRunnable(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProcessLifecycleOwner.dispatchPauseDelayed(owner);
        ProcessLifecycleOwner.dispatchStopDelayed(owner);
    }
}
