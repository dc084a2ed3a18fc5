/*
 * Declares a single boolean test that may throw any checked exception.
 */
package unnamed;

/**
 * Tests a value.
 */
public interface Predicate2<T> {
    boolean test(T t) throws Exception;
}
