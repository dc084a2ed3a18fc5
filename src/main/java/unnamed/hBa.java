/*
 * Its one method only reports the argument count.
 */
package unnamed;

/**
 * A function object that tells how many arguments it takes (for__2); R is its result type.
 */
public interface hBa<R> {
    int for__2();
}
