/*
 * Under the owner's lock, stops the SensorHub and posts owner.stopTask to run after 30 * 60 * 1000
 * = 1,800,000 ms, that is thirty minutes.
 */
package unnamed;

public final class RefreshTask2 implements Runnable {

    public SensorHub owner;

    @Override
    public final void run() {
        synchronized(owner.lock) {
            owner.stop();
            owner.handler.postDelayed(owner.stopTask, 30 * 60 * 1000L);
        }
    }

    public RefreshTask2(SensorHub owner) {
        this.owner = owner;
    }
}
