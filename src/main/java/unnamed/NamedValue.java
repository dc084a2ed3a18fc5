/*
 * Holds a mutable name and exposes it through the named-element contract.
 */
package unnamed;

public class NamedValue implements NamedElement {

    public String name;

    public NamedValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
