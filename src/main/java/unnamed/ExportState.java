/*
 * Holds an immutable snapshot of how one field row is shown: its name key, type, background
 * resource, three display texts, and a set of visibility and value flags. Instances compare by
 * value, so two states built from the same fourteen arguments are equal and share a hash code.
 * Every field is final, so a changed row needs a new instance.
 */
package unnamed;

public final class ExportState {
    /**
     * Plain int, compared with == and added to the hash as is.
     */
    public final int backgroundRes;
    /**
     * Compared through Intrinsics.areEqual, so equality here rests on BcrValue's own equals.
     */
    public final BcrValue bcrFieldText;
    /**
     * A second BcrValue, separate from bcrFieldText; both take part in equality.
     */
    public final BcrValue bcrFieldTypeText;
    /**
     * Compared through Intrinsics.areEqual, like the other reference fields.
     */
    public final FieldType fieldType;
    public final boolean isBcrFieldTextVisible;
    public final boolean isBooleanSwitchVisible;
    /**
     * Kept apart from isBooleanSwitchVisible, so the switch's value and its visibility vary
     * independently.
     */
    public final boolean isBooleanSwitchValue;
    public final boolean isDeleteButtonVisible;
    /**
     * Each boolean adds 1 or 0 to the hash, so flipping any one flag changes equality and, almost
     * always, the hash.
     */
    public final boolean isFieldContainerFullScreen;
    public final boolean isRequiredFieldTextVisible;
    public final boolean isSalesforceBooleanTextVisible;
    /**
     * A third BcrValue, held separately from the two other texts.
     */
    public final BcrValue salesforceFieldText;
    public final boolean isSalesforceFieldTextVisible;
    /**
     * First term of the hash and the first field compared in equals.
     */
    public final String nameKey;

    /**
     * Parameter order differs from field declaration order. nameKey comes first and bcrFieldText
     * last, so positional callers must follow this list, not the fields.
     */
    public ExportState(String nameKey,
                       FieldType fieldType,
                       int backgroundRes,
                       BcrValue bcrFieldTypeText,
                       boolean isRequiredFieldTextVisible,
                       boolean isDeleteButtonVisible,
                       boolean isFieldContainerFullScreen,
                       boolean isBooleanSwitchVisible,
                       boolean isBooleanSwitchValue,
                       boolean isSalesforceBooleanTextVisible,
                       BcrValue salesforceFieldText,
                       boolean isSalesforceFieldTextVisible,
                       boolean isBcrFieldTextVisible,
                       BcrValue bcrFieldText) {
        // Each of the five reference arguments is passed to Intrinsics.byte_ with its parameter
        // name before any field is set.
        Intrinsics.byte_(nameKey, "nameKey");
        Intrinsics.byte_(fieldType, "fieldType");
        Intrinsics.byte_(bcrFieldTypeText, "bcrFieldTypeText");
        Intrinsics.byte_(salesforceFieldText, "salesforceFieldText");
        Intrinsics.byte_(bcrFieldText, "bcrFieldText");
        this.nameKey = nameKey;
        this.fieldType = fieldType;
        this.backgroundRes = backgroundRes;
        this.bcrFieldTypeText = bcrFieldTypeText;
        this.isRequiredFieldTextVisible = isRequiredFieldTextVisible;
        this.isDeleteButtonVisible = isDeleteButtonVisible;
        this.isFieldContainerFullScreen = isFieldContainerFullScreen;
        this.isBooleanSwitchVisible = isBooleanSwitchVisible;
        this.isBooleanSwitchValue = isBooleanSwitchValue;
        this.isSalesforceBooleanTextVisible = isSalesforceBooleanTextVisible;
        this.salesforceFieldText = salesforceFieldText;
        this.isSalesforceFieldTextVisible = isSalesforceFieldTextVisible;
        this.isBcrFieldTextVisible = isBcrFieldTextVisible;
        this.bcrFieldText = bcrFieldText;
    }

    public final String getNameKey() {
        return this.nameKey;
    }

    public final FieldType getFieldType() {
        return this.fieldType;
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final BcrValue getBcrFieldTypeText() {
        return this.bcrFieldTypeText;
    }

    public final boolean isRequiredFieldTextVisible() {
        return isRequiredFieldTextVisible;
    }

    public final boolean isDeleteButtonVisible() {
        return this.isDeleteButtonVisible;
    }

    public final boolean isFieldContainerFullScreen() {
        return this.isFieldContainerFullScreen;
    }

    public final boolean isBooleanSwitchVisible() {
        return this.isBooleanSwitchVisible;
    }

    public final boolean isBooleanSwitchValue() {
        return this.isBooleanSwitchValue;
    }

    public final boolean isSalesforceBooleanTextVisible() {
        return this.isSalesforceBooleanTextVisible;
    }

    public final BcrValue getSalesforceFieldText() {
        return this.salesforceFieldText;
    }

    public final boolean isSalesforceFieldTextVisible() {
        return this.isSalesforceFieldTextVisible;
    }

    public final boolean isBcrFieldTextVisible() {
        return this.isBcrFieldTextVisible;
    }

    public final BcrValue getBcrFieldText() {
        return this.bcrFieldText;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all fourteen fields: references through Intrinsics.areEqual and primitives with
        // ==. A field added to the class must go into both equals and hashCode, or equal states
        // could hash differently.
        return this == other || ((other instanceof ExportState) && Intrinsics.areEqual(this.nameKey, ((ExportState) other).nameKey) && Intrinsics.areEqual(this.fieldType, ((ExportState) other).fieldType) && this.backgroundRes == ((ExportState) other).backgroundRes && Intrinsics.areEqual(this.bcrFieldTypeText, ((ExportState) other).bcrFieldTypeText) && this.isRequiredFieldTextVisible == ((ExportState) other).isRequiredFieldTextVisible && this.isDeleteButtonVisible == ((ExportState) other).isDeleteButtonVisible && this.isFieldContainerFullScreen == ((ExportState) other).isFieldContainerFullScreen && this.isBooleanSwitchVisible == ((ExportState) other).isBooleanSwitchVisible && this.isBooleanSwitchValue == ((ExportState) other).isBooleanSwitchValue && this.isSalesforceBooleanTextVisible == ((ExportState) other).isSalesforceBooleanTextVisible && Intrinsics.areEqual(this.salesforceFieldText, ((ExportState) other).salesforceFieldText) && this.isSalesforceFieldTextVisible == ((ExportState) other).isSalesforceFieldTextVisible && this.isBcrFieldTextVisible == ((ExportState) other).isBcrFieldTextVisible && Intrinsics.areEqual(this.bcrFieldText, ((ExportState) other).bcrFieldText));
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in a fixed order, counting a null reference as 0 and
        // a boolean as 1 or 0. For example, a nameKey hash of 2, a null fieldType and a
        // backgroundRes of 3 give 2, then 62, then 1925. The int arithmetic wraps silently on
        // overflow.
        int result = this.nameKey != null ? this.nameKey.hashCode() : 0;
        result = result * 31 + (this.fieldType != null ? this.fieldType.hashCode() : 0);
        result = result * 31 + this.backgroundRes;
        result = result * 31 + (this.bcrFieldTypeText != null ? this.bcrFieldTypeText.hashCode() : 0);
        result = result * 31 + (this.isRequiredFieldTextVisible ? 1 : 0);
        result = result * 31 + (this.isDeleteButtonVisible ? 1 : 0);
        result = result * 31 + (this.isFieldContainerFullScreen ? 1 : 0);
        result = result * 31 + (this.isBooleanSwitchVisible ? 1 : 0);
        result = result * 31 + (this.isBooleanSwitchValue ? 1 : 0);
        result = result * 31 + (this.isSalesforceBooleanTextVisible ? 1 : 0);
        result = result * 31 + (this.salesforceFieldText != null ? this.salesforceFieldText.hashCode() : 0);
        result = result * 31 + (this.isSalesforceFieldTextVisible ? 1 : 0);
        result = result * 31 + (this.isBcrFieldTextVisible ? 1 : 0);
        result = result * 31 + (this.bcrFieldText != null ? this.bcrFieldText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all fourteen values as name=value pairs inside a FieldAndValueViewState(...)
        // wrapper. A null reference prints as null through string concatenation.
        return "FieldAndValueViewState(nameKey=" + this.nameKey + ", fieldType=" + this.fieldType + ", backgroundRes=" + this.backgroundRes + ", bcrFieldTypeText=" + this.bcrFieldTypeText + ", isRequiredFieldTextVisible=" + this.isRequiredFieldTextVisible + ", isDeleteButtonVisible=" + this.isDeleteButtonVisible + ", isFieldContainerFullScreen=" + this.isFieldContainerFullScreen + ", isBooleanSwitchVisible=" + this.isBooleanSwitchVisible + ", booleanSwitchValue=" + this.isBooleanSwitchValue + ", isSalesforceBooleanTextVisible=" + this.isSalesforceBooleanTextVisible + ", salesforceFieldText=" + this.salesforceFieldText + ", isSalesforceFieldTextVisible=" + this.isSalesforceFieldTextVisible + ", isBcrFieldTextVisible=" + this.isBcrFieldTextVisible + ", bcrFieldText=" + this.bcrFieldText + ")";
    }
}
