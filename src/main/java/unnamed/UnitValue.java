/*
 * INSTANCE is the shared value, and toString prints the Kotlin Unit name.
 */
package unnamed;

/**
 * The "no result" value under the name that some files use.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
