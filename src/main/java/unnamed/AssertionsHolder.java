/*
 * Holds a shared instance and records whether Java assertions are enabled for this class.
 */
package unnamed;

public final class AssertionsHolder {
    public static final AssertionsHolder INSTANCE = new AssertionsHolder();
    public static final boolean assertionsEnabled = AssertionsHolder.class.desiredAssertionStatus();
}
