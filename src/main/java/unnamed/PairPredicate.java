/*
 * A two-argument test that may throw any exception to its caller.
 */
package unnamed;

/**
 * Tests two values together.
 */
public interface PairPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
