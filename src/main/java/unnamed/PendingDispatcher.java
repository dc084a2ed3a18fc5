/*
 * Delivers arrays to the current listener, or queues them while none is set and flushes them in
 * arrival order as soon as a listener is set.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class PendingDispatcher implements DispatchListener {
    public Queue<EmptyMarker[]> pending = new LinkedList<>();

    public ArrayCallback listener;

    @Override
    public void setListener(ArrayCallback listener) {
        this.listener = listener;
        // dispatch if there are pending arrays
        while (!pending.isEmpty() && listener != null) {
            dispatch(pending.poll());
        }
    }

    public void dispatch(EmptyMarker[] array) {
        if (listener != null) {
            listener.handle(array);
        } else {
            // don't lose updates
            pending.add(array);
        }
    }

    @Override
    public void clearListener() {
        // Arrays dispatched after this are queued again until the next setListener.
        listener = null;
    }
}
