/*
 * An immutable pair of a CRM field and its BcrValue, compared by both parts.
 */
package unnamed;

/**
 * One line of the CRM field mapping: the CRM field and the value that fills it.
 */
public final class MappingItem {
    public final FieldInfo fieldInfo;
    public final BcrValue value;

    public MappingItem(FieldInfo fieldInfo, BcrValue value) {
        // Neither part may be null, which lets hashCode call both without null checks.
        Intrinsics.checkNotNullParameter(fieldInfo, "fieldInfo");
        Intrinsics.checkNotNullParameter(value, "value");
        this.fieldInfo = fieldInfo;
        this.value = value;
    }

    public final FieldInfo getFieldInfo() {
        return fieldInfo;
    }

    public final BcrValue getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MappingItem)) {
            return false;
        }
        MappingItem other = (MappingItem) o;
        // Two items are equal only when both field and value compare equal.
        return Intrinsics.areEqual(fieldInfo, other.fieldInfo) && Intrinsics.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual factor 31, consistent with equals: equal items
        // give equal hashes.
        return fieldInfo.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "MappingItem(fieldInfo=" + fieldInfo + ", value=" + value + ")";
    }
}
