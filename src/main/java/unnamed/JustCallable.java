/*
 * Constant function: call and apply both return the value given at construction and ignore apply's
 * argument; the value may be null.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Returns the same value from call and, whatever its input, from apply.
 */
public final class JustCallable<U> implements Callable<U>, Function<Object, U> {
    public final U value;

    public JustCallable(U value) {
        this.value = value;
    }

    @Override
    public U call() {
        return value;
    }

    @Override
    public U apply(Object t) {
        return value;
    }
}
