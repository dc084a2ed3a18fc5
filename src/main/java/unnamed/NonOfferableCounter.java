/*
 * An AtomicInteger that is also an EventSource whose offer always throws
 * UnsupportedOperationException, so subclasses keep a count but reject offered items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferableCounter<T>
        extends AtomicInteger
        implements EventSource<T> {

    public static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
