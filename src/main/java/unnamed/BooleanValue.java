/*
 * A PicklistBase holding one boolean. equals and hashCode depend only on that value, so two
 * instances with the same value are interchangeable in sets and as map keys.
 */
package unnamed;

/**
 * A fixed boolean that a CRM field is mapped to.
 */
public final class BooleanValue extends PicklistBase {
    public final boolean value;

    public BooleanValue(boolean value) {
        super((DefaultConstructorMarker) null);
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof BooleanValue && ((BooleanValue) o).value == value);
    }

    @Override
    public int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "BooleanValue(value=" + value + ")";
    }
}
