/*
 * Implements hBa by returning the arity given to the constructor. Subclasses supply the name,
 * owner and signature that equality and hashing are built on. The receiver c is compared in
 * equals.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of the references to functions under the names that some files use: c is the bound
 * receiver, d() the name, e() the owner and g() the JVM signature.
 */
public abstract class iBa implements hBa, Serializable {
    public final int arity;
    public final Object c;

    public iBa(int arity) {
        // No bound receiver: c is null.
        this(arity, null);
    }

    public iBa(int arity, Object receiver) {
        this.arity = arity;
        this.c = receiver;
    }

    public abstract String d();

    public abstract PBa e();

    public abstract String g();

    @Override
    public int for__2() {
        return this.arity;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof iBa)) {
            return false;
        }
        iBa that = (iBa) other;
        // Equal when owner, name, signature and receiver all match; arity is not compared.
        return e().equals(that.e()) && d().equals(that.d()) && g().equals(that.g()) && Intrinsics.areEqual(this.c, that.c);
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash, which still agrees with equals, since equal
        // objects hash alike.
        return (e().hashCode() * 31 + d().hashCode()) * 31 + g().hashCode();
    }

    @Override
    public String toString() {
        return "function " + d();
    }
}
