/*
 * Callback taking one value; its accept may throw any exception.
 */
package unnamed;

/**
 * Accepts a single value.
 */
public interface Consumer<T> {
    void accept(T t) throws Exception;
}
