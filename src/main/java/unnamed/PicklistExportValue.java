/*
 * Immutable export value wrapping a non-null string. getText returns that string, and equality and
 * hashing depend on it alone.
 */
package unnamed;

/**
 * Export value holding a plain string.
 */
public final class PicklistExportValue extends ExportParams {

    public final String value;

    public PicklistExportValue(String value) {
        super(null);
        // A null value throws here at construction, so value, and with it getText, is non-null for
        // every built instance.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public String getText() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "PicklistExportValue(value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // Since the constructor rejects null, the hash is always the string's own hash. For
        // example, "a" hashes to 97.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PicklistExportValue) {
                PicklistExportValue picklistExportValue = (PicklistExportValue) other;
                if (Intrinsics.areEqual(this.value, picklistExportValue.value)) {
                    return true;
                }
            }
            return false;
        }
        // Reached only when other is this same instance.
        return true;
    }
}
