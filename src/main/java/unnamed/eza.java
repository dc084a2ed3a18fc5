/*
 * A single instance, a, with no state, that prints as kotlin.Unit.
 */
package unnamed;

/**
 * The "no result" value under the name that some files use; a is its instance.
 */
public final class eza {
    public static final eza a = new eza();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
