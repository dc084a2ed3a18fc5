/*
 * Stateless class that exposes a shared instance through INSTANCE.
 */
package unnamed;

public final class UnitInstance {
    public static final UnitInstance INSTANCE = new UnitInstance();
}
