/*
 * Stores owner, name and signature as given and overrides only toString. Equality stays identity,
 * so two references to one property differ.
 */
package unnamed;

/**
 * A reference to a mutable property of a receiver, under the name that some files use: the
 * owner, name and JVM signature as given.
 */
public class mBa implements TBa {
    public final PBa owner;
    public final String name;
    public final String signature;

    public mBa(PBa owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "property " + this.name;
    }
}
