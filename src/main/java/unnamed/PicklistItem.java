/*
 * Immutable picklist entry holding a label, a value and a default flag, with equality, hashing and
 * text form over all three.
 */
package unnamed;

public final class PicklistItem {
    public final boolean isDefault;
    public final String label;
    public final String value;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PicklistItem) {
                PicklistItem picklistItem = (PicklistItem) other;
                // isDefault is compared directly, and label and value through jBa.throw_; all
                // three must agree.
                if (this.isDefault == picklistItem.isDefault && jBa.throw_(this.label, picklistItem.label) && jBa.throw_(this.value, picklistItem.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.isDefault;
        // true counts as 1 and false as 0. With isDefault true, label "a" and value "b": (1*31 +
        // 97)*31 + 98 = 4066.
        int i = z ? 1 : 0;
        int i2 = i * 31;
        String str = this.label;
        // A null string contributes 0 to the hash.
        int hashCode = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.value;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PicklistItem(isDefault=" + this.isDefault + ", label=" + this.label + ", value=" + this.value + ")";
    }

    public PicklistItem(boolean isDefault, String label, String value) {
        jBa.byte_(label, "label");
        jBa.byte_(value, "value");
        this.isDefault = isDefault;
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }
}
