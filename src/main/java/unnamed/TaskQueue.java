package unnamed;

/**
 * A lock-free queue of {@link Task} objects. Once the close marker task sits at its tail,
 * no more tasks can be added.
 */
public class TaskQueue extends LockFreeQueue<Task> {

    /**
     * Removes and returns the first task if it is a probably-blocking one, returns {@code null}
     * if the queue is empty or the first task is not blocking.
     */
    public Task pollBlockingTask() {
        while (true) {
            QueueNode head = getHead();
            QueueNode next = (QueueNode) head.getNext();
            QueueNode result = null;
            // Only a PROBABLY_BLOCKING first task is taken; otherwise null is returned and the
            // queue is left unchanged.
            if (next != null && ((Task) next).getMode() == TaskMode.PROBABLY_BLOCKING) {
                // A failed swap means another thread moved the head, so reread and retry.
                if (!casHead(head, next)) {
                    continue;
                }
                result = next;
            }
            return (Task) result;
        }
    }

    /**
     * Removes and returns the first task, returns {@code null} if the queue is empty or the
     * first task is the close marker.
     */
    public final Task pollTask() {
        while (true) {
            QueueNode head = getHead();
            QueueNode next = (QueueNode) head.getNext();
            QueueNode result = null;
            // The close marker is never removed here, so once it is first this returns null on
            // every call.
            if (next != null && (Task) next != SchedulerTasks.getCloseMarker()) {
                if (!casHead(head, next)) {
                    continue;
                }
                result = next;
            }
            return (Task) result;
        }
    }

    /**
     * Adds the task to the end of the queue. Returns {@code false} when the queue is closed.
     */
    public final boolean addLast(Task task) {
        Checks.checkParameterNotNull(task, "task");
        QueueNode tail;
        while (true) {
            tail = getTail();
            QueueNode next = (QueueNode) tail.getNext();
            if (next != null) {
                // tail is lagging behind, help move it forward and retry
                casTail(tail, next);
                continue;
            }
            // Checked only once the tail has no successor, so the marker here is truly the last
            // node and the queue is closed.
            if (tail == SchedulerTasks.getCloseMarker()) {
                return false;
            }
            if (tail.casNext(null, task)) {
                break;
            }
        }
        // A failed swap is fine: another thread already advanced the tail, as at the lagging-tail
        // step above.
        casTail(tail, task);
        return true;
    }
}
