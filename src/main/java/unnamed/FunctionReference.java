/*
 * Describes a reference to a function by its arity, an optional bound receiver, and an owner, name
 * and signature that each subclass must supply by overriding the three getters. equals, hashCode
 * and toString are all built on those getters. A subclass that leaves any of them unoverridden
 * therefore makes comparing, hashing or printing the reference throw AbstractMethodError.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of the references to functions: arity, the bound receiver (or none), and the owner, name
 * and JVM signature that each subclass reports.
 */
public abstract class FunctionReference implements hBa, Serializable {
    public final int arity;
    public final Object receiver;

    public FunctionReference() {
        // With no arguments the arity is 0 and there is no receiver; the one-argument form
        // likewise leaves the receiver null.
        this(0);
    }

    public FunctionReference(int arity) {
        this(arity, null);
    }

    public FunctionReference(int arity, Object receiver) {
        this.arity = arity;
        this.receiver = receiver;
    }

    /**
     * Each of these three getters throws unless a subclass overrides it, and equals, hashCode and
     * toString call them.
     */
    public KCallable getOwner() {
        throw new AbstractMethodError();
    }

    public String getName() {
        throw new AbstractMethodError();
    }

    public String getSignature() {
        throw new AbstractMethodError();
    }

    @Override
    public int for__2() {
        return this.arity;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FunctionReference)) {
            return false;
        }
        FunctionReference that = (FunctionReference) other;
        // The receiver takes part in equality but not in hashCode; the two still agree, because
        // equal references always share owner, name and signature.
        return getOwner().equals(that.getOwner()) && getName().equals(that.getName())
                && getSignature().equals(that.getSignature()) && Intrinsics.areEqual(this.receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        // The hash combines the three with the usual multiply-by-31 step; the receiver is left
        // out.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        return "function " + getName();
    }
}
