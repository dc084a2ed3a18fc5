/*
 * Immutable picklist option whose fields map to JSON keys through Gson's SerializedName, with
 * equals, hashCode and toString based on all five fields. The five-argument constructor sends
 * every string through the not-null check. The mask constructor substitutes defaults for flagged
 * arguments, and the no-arg constructor flags all of them, so Gson can build an instance without
 * arguments.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PicklistEntry {

    @SerializedName("active")
    public final boolean active;
    @SerializedName("validFor")
    public final String validFor;
    @SerializedName("defaultValue")
    public final boolean defaultValue;
    @SerializedName("label")
    public final String label;
    @SerializedName("value")
    public final String value;

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean getDefaultValue() {
        return this.defaultValue;
    }

    public PicklistEntry(boolean active, String validFor, boolean defaultValue, String label, String value, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument: 1 sets active to false, 2 sets validFor to "", 4
        // sets defaultValue to false, 8 sets label to "" and 16 sets value to "".
        this((mask & 1) != 0 ? false : active,
                (mask & 2) != 0 ? "" : validFor,
                (mask & 4) != 0 ? false : defaultValue,
                (mask & 8) != 0 ? "" : label,
                (mask & 16) != 0 ? "" : value);
    }

    public PicklistEntry() {
        // 31 = 1 + 2 + 4 + 8 + 16 sets every bit, so the nulls passed here are replaced before
        // they reach the not-null checks.
        this(false, (String) null, false, null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    public PicklistEntry(boolean active, String validFor, boolean defaultValue, String label, String value) {
        Intrinsics.checkParameterIsNotNull(validFor, "validFor");
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.active = active;
        this.validFor = validFor;
        this.defaultValue = defaultValue;
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PicklistEntry) {
                PicklistEntry entry = (PicklistEntry) other;
                // Booleans are compared directly and strings through Intrinsics.areEqual, field by
                // field.
                if (this.active == entry.active && Intrinsics.areEqual(this.validFor, entry.validFor) && this.defaultValue == entry.defaultValue && Intrinsics.areEqual(this.label, entry.label) && Intrinsics.areEqual(this.value, entry.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int active = this.active ? 1 : 0;
        // The booleans count as 1 or 0 and are folded with the string hashes in a chain that
        // multiplies by 31. An all-default entry hashes to 0, and an entry whose only change is
        // active = true gives 31^4 = 923521.
        int result = (active != 0 ? 1 : active) * 31;
        String validFor = this.validFor;
        result = (result + (validFor != null ? validFor.hashCode() : 0)) * 31;
        int defaultValue = this.defaultValue ? 1 : 0;
        result = (result + (defaultValue == 0 ? defaultValue : 1)) * 31;
        String label = this.label;
        result = (result + (label != null ? label.hashCode() : 0)) * 31;
        String value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PicklistEntry(isActive=" + this.active + ", validFor=" + this.validFor + ", isDefaultValue=" + this.defaultValue + ", label=" + this.label + ", value=" + this.value + ")";
    }
}
