/*
 * Immutable description of one entity field. The constructor rejects null for every reference
 * field. equals, hashCode and toString are all built from the same six fields, so two instances
 * with equal contents are equal and hash alike.
 */
package unnamed;

import java.util.List;

/**
 * Description of the entity fields
 */
public final class FieldInfo {
    public final String nameKey;

    public final String label;

    public final boolean required;

    /**
     * No getter is shown for this flag; equals, hashCode and toString still read it.
     */
    public final boolean custom;

    public final FieldType type;

    /**
     * Stored as the passed list without copying, so later changes to that list alter equals and
     * hashCode results.
     */
    public final List<PicklistItem> picklistItems;

    public FieldInfo(String nameKey, String label, boolean required, boolean custom, FieldType type, List<PicklistItem> picklistItems) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(picklistItems, "picklistItems");
        this.nameKey = nameKey;
        this.label = label;
        this.required = required;
        this.custom = custom;
        this.type = type;
        this.picklistItems = picklistItems;
    }

    public final String getLabel() {
        return label;
    }

    public final String getNameKey() {
        return nameKey;
    }

    public final List<PicklistItem> getPicklistItems() {
        return picklistItems;
    }

    public final FieldType getType() {
        return type;
    }

    public final boolean isRequired() {
        return required;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FieldInfo) {
                FieldInfo fieldInfo = (FieldInfo) obj;
                // Any mismatch returns false. The flags compare with ==, and the other fields use
                // areEqual, which also accepts nulls.
                if (!Intrinsics.areEqual(nameKey, fieldInfo.nameKey) || !Intrinsics.areEqual(label, fieldInfo.label) || required != fieldInfo.required || custom != fieldInfo.custom || !Intrinsics.areEqual(type, fieldInfo.type) || !Intrinsics.areEqual(picklistItems, fieldInfo.picklistItems)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = nameKey;
        int i = 0;
        // Polynomial hash: each step adds the next field's hash, counting true as 1 and false as
        // 0, then multiplies by 31. For example, if every field hashes to 0 except required being
        // true, the steps give 0, 0, 31, 961, 29791, and the result is 29791. The null checks only
        // matter as a fallback, since the constructor rejects nulls.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = label;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        boolean z = required;
        int i3 = (hashCode2 + (z ? 1 : 0)) * 31;
        boolean z2 = custom;
        int i4 = (i3 + (z2 ? 1 : 0)) * 31;
        FieldType dictionaryFieldType = type;
        int hashCode3 = (i4 + (dictionaryFieldType != null ? dictionaryFieldType.hashCode() : 0)) * 31;
        List<PicklistItem> list = picklistItems;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // The flags appear as isRequired and isCustom in the output, not under their field names.
        return "FieldInfo(nameKey=" + nameKey + ", label=" + label + ", isRequired=" + required + ", isCustom=" + custom + ", type=" + type + ", picklistItems=" + picklistItems + ")";
    }
}
