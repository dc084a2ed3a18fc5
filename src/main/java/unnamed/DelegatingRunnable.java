/*
 * Runnable that, when run, passes its stored dispatcher to the static Dispatcher.dispatch.
 */
package unnamed;

public class DelegatingRunnable implements Runnable {

    public final Dispatcher target;

    public DelegatingRunnable(Dispatcher target) {
        super();
        this.target = target;
    }

    @Override
    public void run() {
        Dispatcher.dispatch(this.target);
    }

}
