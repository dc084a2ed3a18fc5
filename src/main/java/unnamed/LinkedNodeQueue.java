/*
 * Keeps head and tail references into a chain of LinkedNode objects; both start at one shared
 * sentinel node. Callers move them forward with atomic compare-and-set through static field
 * updaters. size walks the next links from the head, so the head node itself is never counted.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedNodeQueue<T extends LinkedNode<T>> {
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNodeQueue.class, Object.class, "head");
    public static final AtomicReferenceFieldUpdater tailUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNodeQueue.class, Object.class, "tail");
    public volatile Object head = new LinkedNode();
    /**
     * The tail starts as the same sentinel object as the head.
     */
    public volatile Object tail = head;

    public final T getHead() {
        return (T) head;
    }

    public final T getTail() {
        return (T) tail;
    }

    /**
     * Counts the nodes after the head by following getNext until it returns null; for head -> a ->
     * b it returns 2. The walk is not atomic with respect to concurrent updates.
     */
    public final int size() {
        int count = 0;
        T head = getHead();
        while (true) {
            head = (T) head.getNext();
            if (head == null) {
                return count;
            }
            count++;
        }
    }

    /**
     * Succeeds only if tail is still the very object curTail (reference comparison), and in that
     * case sets it to update.
     */
    public final boolean compareAndSetTail(T curTail, T update) {
        Intrinsics.checkNotNullParameter(curTail, "curTail");
        Intrinsics.checkNotNullParameter(update, "update");
        return tailUpdater.compareAndSet(this, curTail, update);
    }

    public final boolean compareAndSetHead(T curHead, T update) {
        Intrinsics.checkNotNullParameter(curHead, "curHead");
        Intrinsics.checkNotNullParameter(update, "update");
        return headUpdater.compareAndSet(this, curHead, update);
    }
}
