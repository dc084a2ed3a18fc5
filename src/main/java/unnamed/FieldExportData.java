/*
 * Pairs a field's info with its export parameters as an immutable value. Equality, hashing and
 * toString are all built from both fields.
 */
package unnamed;

public final class FieldExportData {

    public final FieldInfo fieldInfo;
    public final ExportParams bcrExportValue;

    public FieldExportData(
        FieldInfo fieldInfo,
        ExportParams bcrExportValue
    ) {
        this.fieldInfo = fieldInfo;
        this.bcrExportValue = bcrExportValue;
    }

    public final ExportParams getBcrExportValue() {
        return bcrExportValue;
    }

    public final FieldInfo getFieldInfo() {
        return fieldInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof FieldExportData)) {
            return false;
        }

        FieldExportData other = (FieldExportData) o;

        return Intrinsics.areEqual(this.fieldInfo, other.fieldInfo) && Intrinsics.areEqual(this.bcrExportValue, other.bcrExportValue);
    }

    @Override
    public int hashCode() {
        // The 31 multiplier sits inside the null test. A null fieldInfo adds 0, and a non-null one
        // adds hashCode*31. For example, hashes 2 and 5 give 2*31+5 = 67.
        return ((null == fieldInfo) ? 0 : fieldInfo.hashCode() * 31) +
            ((null == bcrExportValue) ? 0 : bcrExportValue.hashCode());
    }

    @Override
    public String toString() {
        // Produces text such as FieldExportData(fieldInfo=…, bcrExportValue=…), using each field's
        // own toString, or null when the field is null.
        return "FieldExportData(" +
            "fieldInfo=" + fieldInfo +
            ", bcrExportValue=" + bcrExportValue +
            ")";
    }
}
