/*
 * Gives an unbounded linked queue for a negative capacity hint, and otherwise a bounded queue of
 * that capacity.
 */
package unnamed;

public final class QueueFactory {
 	public static <T> SimpleQueue<T> create(int capacityHint) {
         return capacityHint < 0 ? new SpscLinkedQueue<>() : new BoundedQueue<>(capacityHint);
     }
}
