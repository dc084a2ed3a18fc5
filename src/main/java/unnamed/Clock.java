/*
 * Exposes system wall-clock time in milliseconds as an instance method.
 */
package unnamed;

public final class Clock {
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
