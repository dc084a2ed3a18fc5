/*
 * Gives property references value semantics. Two references are equal, and hash alike, when their
 * owner, name and signature all match. Invoking one just reads the property from the receiver
 * passed in.
 */
package unnamed;

/**
 * Base of the references to properties read from a receiver; each subclass reports the owner,
 * name and JVM signature and reads the value.
 */
public abstract class PropertyReference1 implements KProperty1 {
    public abstract KCallable getOwner();

    public abstract String getSignature();

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PropertyReference1)) {
            return false;
        }
        PropertyReference1 that = (PropertyReference1) other;
        // The concrete subclass is not compared, so two distinct reference classes that describe
        // the same property are equal.
        return getOwner().equals(that.getOwner()) && getName().equals(that.getName()) && getSignature().equals(that.getSignature());
    }

    @Override
    public int hashCode() {
        // Combines the same three parts with multiplier 31, which keeps hashCode consistent with
        // equals.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        return "property " + getName();
    }
}
