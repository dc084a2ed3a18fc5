/*
 * Interface for anything that reports a single integer size.
 */
package unnamed;

public interface Sized {
    int getSize();
}
