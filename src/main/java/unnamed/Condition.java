/*
 * A single check that takes no arguments; what isAllowed tests is left to each implementation.
 */
package unnamed;

public interface Condition {
    boolean isAllowed();
}
