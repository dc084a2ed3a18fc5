/*
 * Holds the description of one field as read from JSON. Each final field is bound to a key by
 * @SerializedName so that Gson can fill it. The primary constructor rejects null for six reference
 * parameters and stores all 48 values. A second constructor takes two bitmasks that replace chosen
 * arguments with defaults before it delegates, and the no-argument constructor sets every bit so
 * that the instance starts fully defaulted. Some fields have getters and the rest are read
 * directly. equals, hashCode and toString each walk all 48 fields in declaration order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FieldInfo2 {
    /**
     * Every field is public and final, so its value is fixed by whichever constructor runs. Each
     * annotation gives the JSON key, and for every field here that key matches the Java name.
     */
    @SerializedName("autonumber")
    public final boolean autonumber;
    @SerializedName("byteLength")
    public final int byteLength;
    @SerializedName("calculated")
    public final boolean calculated;
    @SerializedName("caseSensitive")
    public final boolean caseSensitive;
    @SerializedName("controllerName")
    public final String controllerName;
    @SerializedName("createable")
    public final boolean createable;
    @SerializedName("custom")
    public final boolean custom;
    @SerializedName("defaultedOnCreate")
    public final boolean defaultedOnCreate;
    @SerializedName("defaultValueFormula")
    public final String defaultValueFormula;
    @SerializedName("dependentPicklist")
    public final boolean dependentPicklist;
    @SerializedName("deprecatedAndHidden")
    public final boolean deprecatedAndHidden;
    @SerializedName("digits")
    public final int digits;
    @SerializedName("displayLocationInDecimal")
    public final boolean displayLocationInDecimal;
    @SerializedName("encrypted")
    public final boolean encrypted;
    @SerializedName("extraTypeInfo")
    public final String extraTypeInfo;
    @SerializedName("filterable")
    public final boolean filterable;
    @SerializedName("filteredLookupInfo")
    public final FilteredLookupInfo filteredLookupInfo;
    @SerializedName("formula")
    public final String formula;
    @SerializedName("groupable")
    public final boolean groupable;
    @SerializedName("highScaleNumber")
    public final boolean highScaleNumber;
    @SerializedName("htmlFormatted")
    public final boolean htmlFormatted;
    @SerializedName("idLookup")
    public final boolean idLookup;
    @SerializedName("inlineHelpText")
    public final String inlineHelpText;
    @SerializedName("label")
    public final String label;
    @SerializedName("length")
    public final int length;
    @SerializedName("mask")
    public final String mask;
    @SerializedName("maskType")
    public final String maskType;
    @SerializedName("name")
    public final String name;
    @SerializedName("nameField")
    public final boolean nameField;
    @SerializedName("namePointing")
    public final boolean namePointing;
    @SerializedName("nillable")
    public final boolean nillable;
    @SerializedName("permissionable")
    public final boolean permissionable;
    /**
     * The primary constructor rejects a null list and the defaults constructor puts in an empty
     * list. An instance built through these constructors can therefore be iterated without a null
     * check.
     */
    @SerializedName("picklistValues")
    public final List<PicklistEntry> picklistValues;
    @SerializedName("polymorphicForeignKey")
    public final boolean polymorphicForeignKey;
    @SerializedName("precision")
    public final int precision;
    @SerializedName("relationshipName")
    public final String relationshipName;
    /**
     * This is a boxed Integer, unlike the other numeric fields, so it alone can hold null. equals
     * and hashCode both handle that null, and the defaults constructor leaves it null.
     */
    @SerializedName("relationshipOrder")
    public final Integer relationshipOrder;
    @SerializedName("referenceTargetField")
    public final String referenceTargetField;
    @SerializedName("referenceTo")
    public final List<String> referenceTo;
    @SerializedName("restrictedPicklist")
    public final boolean restrictedPicklist;
    @SerializedName("scale")
    public final int scale;
    @SerializedName("searchPrefilterable")
    public final boolean searchPrefilterable;
    /**
     * This is one of the six fields checked for null in the primary constructor. When defaulted it
     * becomes xsd:string, paired with type, which defaults to string.
     */
    @SerializedName("soapType")
    public final String soapType;
    @SerializedName("sortable")
    public final boolean sortable;
    @SerializedName("type")
    public final String type;
    @SerializedName("unique")
    public final boolean unique;
    @SerializedName("updateable")
    public final boolean updateable;
    /**
     * This is the last field in declaration order. It is matched by bit 15 (0x8000) of
     * defaultsMask2, the highest bit that 65535 sets in the no-argument constructor.
     */
    @SerializedName("writeRequiresMasterRead")
    public final boolean writeRequiresMasterRead;

    /**
     * Each argument is stored unchanged after the null checks. No range check is made, so a
     * negative length, digits, precision or scale is accepted as given.
     */
    public FieldInfo2(boolean autonumber, int byteLength, boolean calculated, boolean caseSensitive, String controllerName, boolean createable, boolean custom, boolean defaultedOnCreate, String defaultValueFormula, boolean dependentPicklist, boolean deprecatedAndHidden, int digits, boolean displayLocationInDecimal, boolean encrypted, String extraTypeInfo, boolean filterable, FilteredLookupInfo filteredLookupInfo, String formula, boolean groupable, boolean highScaleNumber, boolean htmlFormatted, boolean idLookup, String inlineHelpText, String label, int length, String mask, String maskType, String name, boolean nameField, boolean namePointing, boolean nillable, boolean permissionable, List<PicklistEntry> picklistValues, boolean polymorphicForeignKey, int precision, String relationshipName, Integer relationshipOrder, String referenceTargetField, List<String> referenceTo, boolean restrictedPicklist, int scale, boolean searchPrefilterable, String soapType, boolean sortable, String type, boolean unique, boolean updateable, boolean writeRequiresMasterRead) {
        // Only these six reference parameters are checked, so the other String fields,
        // filteredLookupInfo and relationshipOrder may be null. A null here makes the Kotlin
        // runtime helper throw before any field is assigned, so no partly built instance escapes.
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(picklistValues, "picklistValues");
        Intrinsics.checkParameterIsNotNull(referenceTo, "referenceTo");
        Intrinsics.checkParameterIsNotNull(soapType, "soapType");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.autonumber = autonumber;
        this.byteLength = byteLength;
        this.calculated = calculated;
        this.caseSensitive = caseSensitive;
        this.controllerName = controllerName;
        this.createable = createable;
        this.custom = custom;
        this.defaultedOnCreate = defaultedOnCreate;
        this.defaultValueFormula = defaultValueFormula;
        this.dependentPicklist = dependentPicklist;
        this.deprecatedAndHidden = deprecatedAndHidden;
        this.digits = digits;
        this.displayLocationInDecimal = displayLocationInDecimal;
        this.encrypted = encrypted;
        this.extraTypeInfo = extraTypeInfo;
        this.filterable = filterable;
        this.filteredLookupInfo = filteredLookupInfo;
        this.formula = formula;
        this.groupable = groupable;
        this.highScaleNumber = highScaleNumber;
        this.htmlFormatted = htmlFormatted;
        this.idLookup = idLookup;
        this.inlineHelpText = inlineHelpText;
        this.label = label;
        this.length = length;
        this.mask = mask;
        this.maskType = maskType;
        this.name = name;
        this.nameField = nameField;
        this.namePointing = namePointing;
        this.nillable = nillable;
        this.permissionable = permissionable;
        this.picklistValues = picklistValues;
        this.polymorphicForeignKey = polymorphicForeignKey;
        this.precision = precision;
        this.relationshipName = relationshipName;
        this.relationshipOrder = relationshipOrder;
        this.referenceTargetField = referenceTargetField;
        this.referenceTo = referenceTo;
        this.restrictedPicklist = restrictedPicklist;
        this.scale = scale;
        this.searchPrefilterable = searchPrefilterable;
        this.soapType = soapType;
        this.sortable = sortable;
        this.type = type;
        this.unique = unique;
        this.updateable = updateable;
        this.writeRequiresMasterRead = writeRequiresMasterRead;
    }

    /**
     * Defaults are chosen per parameter. Bit i of defaultsMask1 covers the i-th parameter for i
     * from 0 to 31, and bit i of defaultsMask2 covers parameter 32 plus i, ending with
     * writeRequiresMasterRead at bit 15. A set bit discards the passed value and a clear bit keeps
     * it. marker is not read.
     */
    public FieldInfo2(boolean autonumber, int byteLength, boolean calculated, boolean caseSensitive, String controllerName, boolean createable, boolean custom, boolean defaultedOnCreate, String defaultValueFormula, boolean dependentPicklist, boolean deprecatedAndHidden, int digits, boolean displayLocationInDecimal, boolean encrypted, String extraTypeInfo, boolean filterable, FilteredLookupInfo filteredLookupInfo, String formula, boolean groupable, boolean highScaleNumber, boolean htmlFormatted, boolean idLookup, String inlineHelpText, String label, int length, String mask, String maskType, String name, boolean nameField, boolean namePointing, boolean nillable, boolean permissionable, List picklistValues, boolean polymorphicForeignKey, int precision, String relationshipName, Integer relationshipOrder, String referenceTargetField, List referenceTo, boolean restrictedPicklist, int scale, boolean searchPrefilterable, String soapType, boolean sortable, String type, boolean unique, boolean updateable, boolean writeRequiresMasterRead, int defaultsMask1, int defaultsMask2, DefaultConstructorMarker marker) {
        // Example: defaultsMask1 = 0x800 sets bit 11, the twelfth parameter, so digits becomes 0
        // and every other argument passes through. Integer.MIN_VALUE is bit 31 and covers
        // permissionable. The defaults are false, 0 or null, with these exceptions: label and name
        // get an empty string, the two lists get an empty list, and soapType and type get
        // xsd:string and string. These exceptions keep the six null checks in the primary
        // constructor satisfied.
        this((defaultsMask1 & 1) != 0 ? false : autonumber, (defaultsMask1 & 2) != 0 ? 0 : byteLength, (defaultsMask1 & 4) != 0 ? false : calculated, (defaultsMask1 & 8) != 0 ? false : caseSensitive, (defaultsMask1 & 0x10) != 0 ? null : controllerName, (defaultsMask1 & 0x20) != 0 ? false : createable, (defaultsMask1 & 0x40) != 0 ? false : custom, (defaultsMask1 & 0x80) != 0 ? false : defaultedOnCreate, (defaultsMask1 & 0x100) != 0 ? null : defaultValueFormula, (defaultsMask1 & 0x200) != 0 ? false : dependentPicklist, (defaultsMask1 & 0x400) != 0 ? false : deprecatedAndHidden, (defaultsMask1 & 0x800) != 0 ? 0 : digits, (defaultsMask1 & 0x1000) != 0 ? false : displayLocationInDecimal, (defaultsMask1 & 0x2000) != 0 ? false : encrypted, (defaultsMask1 & 0x4000) != 0 ? null : extraTypeInfo, (defaultsMask1 & 0x8000) != 0 ? false : filterable, (defaultsMask1 & 0x10000) != 0 ? null : filteredLookupInfo, (defaultsMask1 & 0x20000) != 0 ? null : formula, (defaultsMask1 & 0x40000) != 0 ? false : groupable, (defaultsMask1 & 0x80000) != 0 ? false : highScaleNumber, (defaultsMask1 & 0x100000) != 0 ? false : htmlFormatted, (defaultsMask1 & 0x200000) != 0 ? false : idLookup, (defaultsMask1 & 0x400000) != 0 ? null : inlineHelpText, (defaultsMask1 & 0x800000) != 0 ? "" : label, (defaultsMask1 & 0x1000000) != 0 ? 0 : length, (defaultsMask1 & 0x2000000) != 0 ? null : mask, (defaultsMask1 & 0x4000000) != 0 ? null : maskType, (defaultsMask1 & 0x8000000) != 0 ? "" : name, (defaultsMask1 & 0x10000000) != 0 ? false : nameField, (defaultsMask1 & 0x20000000) != 0 ? false : namePointing, (defaultsMask1 & 0x40000000) != 0 ? false : nillable, (defaultsMask1 & Integer.MIN_VALUE) != 0 ? false : permissionable, (defaultsMask2 & 1) != 0 ? CollectionsKt.emptyList() : picklistValues, (defaultsMask2 & 2) != 0 ? false : polymorphicForeignKey, (defaultsMask2 & 4) != 0 ? 0 : precision, (defaultsMask2 & 8) != 0 ? null : relationshipName, (defaultsMask2 & 0x10) != 0 ? null : relationshipOrder, (defaultsMask2 & 0x20) != 0 ? null : referenceTargetField, (defaultsMask2 & 0x40) != 0 ? CollectionsKt.emptyList() : referenceTo, (defaultsMask2 & 0x80) != 0 ? false : restrictedPicklist, (defaultsMask2 & 0x100) != 0 ? 0 : scale, (defaultsMask2 & 0x200) != 0 ? false : searchPrefilterable, (defaultsMask2 & 0x400) != 0 ? "xsd:string" : soapType, (defaultsMask2 & 0x800) != 0 ? false : sortable, (defaultsMask2 & 0x1000) != 0 ? "string" : type, (defaultsMask2 & 0x2000) != 0 ? false : unique, (defaultsMask2 & 0x4000) != 0 ? false : updateable, (defaultsMask2 & 0x8000) != 0 ? false : writeRequiresMasterRead);
    }

    /**
     * Produces a fully defaulted instance, because the masks discard every explicit argument
     * passed here.
     */
    public FieldInfo2() {
        // -1 has all 32 bits set and 65535 is 0xFFFF, the low 16 bits, so together they cover all
        // 48 parameters. Clearing any bit would forward the literal argument instead. For label,
        // name, picklistValues, referenceTo, soapType or type that argument is null, and the
        // primary constructor would reject it.
        this(false, 0, false, false, null, false, false, false, null, false, false, 0, false, false, null, false, null, null, false, false, false, false, null, null, 0, null, null, null, false, false, false, false, null, false, 0, null, null, null, null, false, 0, false, null, false, null, false, false, false, -1, 65535, null);
    }

    /**
     * Only some of the fields have accessors; the rest are read directly, since every field is
     * public.
     */
    public final boolean isAutonumber() {
        return this.autonumber;
    }

    public final boolean isCalculated() {
        return this.calculated;
    }

    public final boolean isCreateable() {
        return this.createable;
    }

    public final boolean isCustom() {
        return this.custom;
    }

    public final boolean isDefaultedOnCreate() {
        return this.defaultedOnCreate;
    }

    /**
     * This is non-null for any instance built through the constructors; the default is an empty
     * string.
     */
    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list reference as is, with no copy made here. For any instance built
     * through the constructors it is non-null, though it may be empty.
     */
    public final List<PicklistEntry> getPicklistValues() {
        return this.picklistValues;
    }

    public final boolean isNillable() {
        return this.nillable;
    }

    public final boolean isUpdateable() {
        return this.updateable;
    }

    /**
     * This is non-null for any instance built through the constructors; it becomes string when its
     * default bit is set.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * Equality compares the values of every field and is consistent with hashCode, so instances
     * behave predictably as map keys or set members.
     */
    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true. Any other argument that is not a FieldInfo2,
        // including null, falls through to false, because instanceof rejects null.
        if (this != other) {
            if (other instanceof FieldInfo2) {
                FieldInfo2 that = (FieldInfo2)other;
                // Compares all 48 fields, primitives with == and references with
                // Intrinsics.areEqual. areEqual treats two nulls as equal and otherwise calls
                // equals, so the two lists are compared element by element in order.
                if (this.autonumber == that.autonumber && this.byteLength == that.byteLength && this.calculated == that.calculated && this.caseSensitive == that.caseSensitive && Intrinsics.areEqual(this.controllerName, that.controllerName) && this.createable == that.createable && this.custom == that.custom && this.defaultedOnCreate == that.defaultedOnCreate && Intrinsics.areEqual(this.defaultValueFormula, that.defaultValueFormula) && this.dependentPicklist == that.dependentPicklist && this.deprecatedAndHidden == that.deprecatedAndHidden && this.digits == that.digits && this.displayLocationInDecimal == that.displayLocationInDecimal && this.encrypted == that.encrypted && Intrinsics.areEqual(this.extraTypeInfo, that.extraTypeInfo) && this.filterable == that.filterable && Intrinsics.areEqual(this.filteredLookupInfo, that.filteredLookupInfo) && Intrinsics.areEqual(this.formula, that.formula) && this.groupable == that.groupable && this.highScaleNumber == that.highScaleNumber && this.htmlFormatted == that.htmlFormatted && this.idLookup == that.idLookup && Intrinsics.areEqual(this.inlineHelpText, that.inlineHelpText) && Intrinsics.areEqual(this.label, that.label) && this.length == that.length && Intrinsics.areEqual(this.mask, that.mask) && Intrinsics.areEqual(this.maskType, that.maskType) && Intrinsics.areEqual(this.name, that.name) && this.nameField == that.nameField && this.namePointing == that.namePointing && this.nillable == that.nillable && this.permissionable == that.permissionable && Intrinsics.areEqual(this.picklistValues, that.picklistValues) && this.polymorphicForeignKey == that.polymorphicForeignKey && this.precision == that.precision && Intrinsics.areEqual(this.relationshipName, that.relationshipName) && Intrinsics.areEqual(this.relationshipOrder, that.relationshipOrder) && Intrinsics.areEqual(this.referenceTargetField, that.referenceTargetField) && Intrinsics.areEqual(this.referenceTo, that.referenceTo) && this.restrictedPicklist == that.restrictedPicklist && this.scale == that.scale && this.searchPrefilterable == that.searchPrefilterable && Intrinsics.areEqual(this.soapType, that.soapType) && this.sortable == that.sortable && Intrinsics.areEqual(this.type, that.type) && this.unique == that.unique && this.updateable == that.updateable && this.writeRequiresMasterRead == that.writeRequiresMasterRead) {
                    return true;
                }
            }
            // This is reached both when the type differs and when any single field comparison
            // fails.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the same 48 fields that equals compares, in declaration order, multiplying by 31 at
     * each step. Booleans count as 1 or 0 and null references as 0, so equal instances always
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Worked example: with autonumber true and byteLength 5, result is 1 and then 1 * 31 + 5 =
        // 36 before calculated is folded in.
        int result = this.autonumber ? 1 : 0;
        // Int arithmetic wraps silently on overflow, which happens after a few dozen
        // multiplications by 31, so the result can be negative.
        result = result * 31 + this.byteLength;
        result = result * 31 + (this.calculated ? 1 : 0);
        result = result * 31 + (this.caseSensitive ? 1 : 0);
        result = result * 31 + (this.controllerName != null ? this.controllerName.hashCode() : 0);
        result = result * 31 + (this.createable ? 1 : 0);
        result = result * 31 + (this.custom ? 1 : 0);
        result = result * 31 + (this.defaultedOnCreate ? 1 : 0);
        result = result * 31 + (this.defaultValueFormula != null ? this.defaultValueFormula.hashCode() : 0);
        result = result * 31 + (this.dependentPicklist ? 1 : 0);
        result = result * 31 + (this.deprecatedAndHidden ? 1 : 0);
        result = result * 31 + this.digits;
        result = result * 31 + (this.displayLocationInDecimal ? 1 : 0);
        result = result * 31 + (this.encrypted ? 1 : 0);
        result = result * 31 + (this.extraTypeInfo != null ? this.extraTypeInfo.hashCode() : 0);
        result = result * 31 + (this.filterable ? 1 : 0);
        result = result * 31 + (this.filteredLookupInfo != null ? this.filteredLookupInfo.hashCode() : 0);
        result = result * 31 + (this.formula != null ? this.formula.hashCode() : 0);
        result = result * 31 + (this.groupable ? 1 : 0);
        result = result * 31 + (this.highScaleNumber ? 1 : 0);
        result = result * 31 + (this.htmlFormatted ? 1 : 0);
        result = result * 31 + (this.idLookup ? 1 : 0);
        result = result * 31 + (this.inlineHelpText != null ? this.inlineHelpText.hashCode() : 0);
        result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
        result = result * 31 + this.length;
        result = result * 31 + (this.mask != null ? this.mask.hashCode() : 0);
        result = result * 31 + (this.maskType != null ? this.maskType.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.nameField ? 1 : 0);
        result = result * 31 + (this.namePointing ? 1 : 0);
        result = result * 31 + (this.nillable ? 1 : 0);
        result = result * 31 + (this.permissionable ? 1 : 0);
        // A list's hash depends on element order and on each element's hashCode. Two lists holding
        // the same entries in a different order therefore hash differently, which matches equals.
        result = result * 31 + (this.picklistValues != null ? this.picklistValues.hashCode() : 0);
        result = result * 31 + (this.polymorphicForeignKey ? 1 : 0);
        result = result * 31 + this.precision;
        result = result * 31 + (this.relationshipName != null ? this.relationshipName.hashCode() : 0);
        result = result * 31 + (this.relationshipOrder != null ? this.relationshipOrder.hashCode() : 0);
        result = result * 31 + (this.referenceTargetField != null ? this.referenceTargetField.hashCode() : 0);
        result = result * 31 + (this.referenceTo != null ? this.referenceTo.hashCode() : 0);
        result = result * 31 + (this.restrictedPicklist ? 1 : 0);
        result = result * 31 + this.scale;
        result = result * 31 + (this.searchPrefilterable ? 1 : 0);
        result = result * 31 + (this.soapType != null ? this.soapType.hashCode() : 0);
        result = result * 31 + (this.sortable ? 1 : 0);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        result = result * 31 + (this.unique ? 1 : 0);
        result = result * 31 + (this.updateable ? 1 : 0);
        result = result * 31 + (this.writeRequiresMasterRead ? 1 : 0);
        // Any field that is added, removed or renamed has to change here, in equals and in
        // toString together. Otherwise equal objects could hash apart or print incompletely.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order under a ServerFieldInfo header. Each boolean
        // label takes an is prefix, and defaultedOnCreate appears as isDefaultOnCreate, so the
        // printed names do not always match the JSON keys. String concatenation prints null
        // references as the text null.
        return "ServerFieldInfo(isAutonumber=" + this.autonumber + ", " + "byteLength=" + this.byteLength + ", " + "isCalculated=" + this.calculated + ", " + "isCaseSensitive=" + this.caseSensitive + ", " + "controllerName=" + this.controllerName + ", " + "isCreateable=" + this.createable + ", " + "isCustom=" + this.custom + ", " + "isDefaultOnCreate=" + this.defaultedOnCreate + ", " + "defaultValueFormula=" + this.defaultValueFormula + ", " + "isDependentPicklist=" + this.dependentPicklist + ", " + "isDeprecatedAndHidden=" + this.deprecatedAndHidden + ", " + "digits=" + this.digits + ", " + "isDisplayLocationInDecimal=" + this.displayLocationInDecimal + ", " + "isEncrypted=" + this.encrypted + ", " + "extraTypeInfo=" + this.extraTypeInfo + ", " + "isFilterable=" + this.filterable + ", " + "filteredLookupInfo=" + this.filteredLookupInfo + ", " + "formula=" + this.formula + ", " + "isGroupable=" + this.groupable + ", " + "isHighScaleNumber=" + this.highScaleNumber + ", " + "isHtmlFormatted=" + this.htmlFormatted + ", " + "isIdLookup=" + this.idLookup + ", " + "inlineHelpText=" + this.inlineHelpText + ", " + "label=" + this.label + ", " + "length=" + this.length + ", " + "mask=" + this.mask + ", " + "maskType=" + this.maskType + ", " + "name=" + this.name + ", " + "isNameField=" + this.nameField + ", " + "isNamePointing=" + this.namePointing + ", " + "isNillable=" + this.nillable + ", " + "isPermissionable=" + this.permissionable + ", " + "picklistValues=" + this.picklistValues + ", " + "isPolymorphicForeignKey=" + this.polymorphicForeignKey + ", " + "precision=" + this.precision + ", " + "relationshipName=" + this.relationshipName + ", " + "relationshipOrder=" + this.relationshipOrder + ", " + "referenceTargetField=" + this.referenceTargetField + ", " + "referenceTo=" + this.referenceTo + ", " + "isRestrictedPicklist=" + this.restrictedPicklist + ", " + "scale=" + this.scale + ", " + "isSearchPrefilterable=" + this.searchPrefilterable + ", " + "soapType=" + this.soapType + ", " + "isSortable=" + this.sortable + ", " + "type=" + this.type + ", " + "isUnique=" + this.unique + ", " + "isUpdateable=" + this.updateable + ", " + "isWriteRequiresMasterRead=" + this.writeRequiresMasterRead + ")";
    }
}
