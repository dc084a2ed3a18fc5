/*
 * An ElementQueue over ArrayBlockingQueue. offer and poll never block, poll returns null when the
 * queue is empty, and a null element is refused with an exception.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A queue of fixed capacity; offer returns false when it is full.
 */
public final class BoundedQueue<T> implements ElementQueue<T> {
    final ArrayBlockingQueue<T> queue;

    public BoundedQueue(int capacity) {
        // A request below 1 is raised to 1 before PowerOfTwo.nextPowerOfTwo sets the actual
        // capacity.
        this.queue = new ArrayBlockingQueue<T>(PowerOfTwo.nextPowerOfTwo(Math.max(1, capacity)));
    }

    @Override
    public boolean offer(T value) {
        return queue.offer(value);
    }

    @Override
    public T poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
