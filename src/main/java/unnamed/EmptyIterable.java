/*
 * Shared empty sequence: iteration yields nothing, and changing the buffer size returns the same
 * single instance.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements Flow, WindowedObservable {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public EmptyIterable withBufferSize(int bufferSize) {
        return INSTANCE;
    }
}
