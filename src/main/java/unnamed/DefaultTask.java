/*
 * Concrete subclass of UnusedHolder that adds no members of its own.
 */
package unnamed;

public class DefaultTask extends UnusedHolder {
}
