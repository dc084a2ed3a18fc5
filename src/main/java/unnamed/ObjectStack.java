/*
 * Fixed-size slot array carried together with a CoroutineContext. push stores at an advancing
 * index, reset rewinds that index, and pop then reads forward from the same index. maxSize fixes
 * the capacity, and going past it throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ObjectStack {
    public int top;
    public Object[] items;
    public final CoroutineContext context;

    public final void reset() {
        this.top = 0;
    }

    public final CoroutineContext getContext() {
        return this.context;
    }

    // After reset(), values are read back in the order they were pushed.
    public final Object pop() {
        return this.items[this.top++];
    }

    public final void push(Object value) {
        this.items[this.top++] = value;
    }

    public ObjectStack(CoroutineContext context, int maxSize) {
        super();
        NullChecks.checkParameter(context, "context");
        this.context = context;
        this.items = new Object[maxSize];
    }
}
