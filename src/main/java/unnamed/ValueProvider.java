/*
 * Read-only source of a count, a name, a timeout and an enabled flag.
 */
package unnamed;

public interface ValueProvider {
    int getCount();

    String getName();

    long getTimeout();

    boolean isEnabled();
}
