/*
 * Abstract base over BcrValue with no state of its own; the marker constructor just delegates to
 * the no-argument one.
 */
package unnamed;

/**
 * What a CRM field is mapped to: a card field, a picklist entry, a boolean, manual input or
 * nothing.
 */
public abstract class PicklistBase extends BcrValue {
    public PicklistBase() {
        super();
    }

    public PicklistBase(DefaultConstructorMarker marker) {
        this();
    }
}
