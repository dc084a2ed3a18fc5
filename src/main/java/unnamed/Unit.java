/*
 * Singleton type reached through INSTANCE, whose toString returns a fixed string.
 */
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "eza";
    }
}
