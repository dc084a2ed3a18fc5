/*
 * Creates daemon threads named from a prefix and a counter, at a fixed priority, using the class's
 * own AtomicLong value as the counter. When marked is set, threads are NamedThread instances
 * carrying Marker5.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {

    public static final long serialVersionUID = -7789753024099756196L;

    public final String prefix;

    public final int priority;

    public final boolean marked;

    public RxThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public RxThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean marked) {
        this.prefix = prefix;
        this.priority = priority;
        this.marked = marked;
    }

    @Override
    public Thread newThread(Runnable run) {
        // incrementAndGet starts from zero, so names run prefix-1, prefix-2 and onward, and they
        // stay unique across concurrent callers.
        String name = prefix + "-" + incrementAndGet();
        Thread t;
        if (marked) {
            t = new NamedThread(run, name);
        } else {
            t = new Thread(run, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive once all non-daemon threads finish.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    /** Thread created by a marked factory; carries the marker interface. */
    static final class NamedThread extends Thread implements Marker5 {

        public NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
