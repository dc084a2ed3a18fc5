/*
 * Stores the three constructor values unchanged. Of these, only the name is ever read back, by
 * getName and toString.
 */
package unnamed;

/**
 * A reference to a mutable property of a receiver: the owner, name and JVM signature as given.
 */
public class MutablePropertyReference1Impl implements KProperty {
    public final KDeclarationContainer owner;
    public final String name;
    public final String signature;

    public MutablePropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // A property named email, for example, prints as property email.
        return "property " + this.name;
    }
}
