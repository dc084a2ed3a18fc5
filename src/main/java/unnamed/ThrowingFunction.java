/*
 * One-argument function whose apply may throw a checked Exception, so code that throws can be
 * passed without wrapping it.
 */
package unnamed;

public interface ThrowingFunction<T, R> {
    R apply(T param) throws Exception;
}
