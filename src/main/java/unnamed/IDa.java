/*
 * Holds a ZDa list, checked through jBa.byte_ on construction, and exposes it through const_;
 * toString returns the list's a("New") result and class_ is always false.
 */
package unnamed;

public final class IDa implements JDa {
    public final ZDa list;

    public IDa(final ZDa list) {
        jBa.byte_(list, "list");
        this.list = list;
    }

    @Override
    public ZDa const_() {
        return this.list;
    }

    @Override
    public String toString() {
        ZDa nodes = this.const_();
        return nodes.a("New");
    }

    @Override
    public boolean class_() {
        return false;
    }
}
