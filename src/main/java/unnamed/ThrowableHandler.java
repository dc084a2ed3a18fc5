/*
 * Base for handlers taking a Throwable; subclasses implement handle.
 */
package unnamed;

public abstract class ThrowableHandler extends wEa implements OAa<Throwable, eza> {
    public abstract void handle(Throwable throwable);
}
