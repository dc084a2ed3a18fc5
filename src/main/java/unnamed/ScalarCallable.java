/*
 * Narrows Callable.call so it declares no checked exception, and callers need no try block around
 * it.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A source that holds its one value (or null when empty) and returns it without throwing.
 */
public interface ScalarCallable<T> extends Callable<T> {
    @Override
    T call();
}
