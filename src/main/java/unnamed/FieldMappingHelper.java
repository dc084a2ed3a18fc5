/*
 * Picks the default card value for a CRM field. The constructor fills a table from standard field
 * names to card fields. getDefaultFieldMapping looks up the field's name key in that table, then
 * lets the field's type override the result.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The default matching of the CRM fields: a standard Lead field maps to the card field of the same
 * meaning, a boolean field to false, a picklist field to its default entry, any other to nothing.
 */
public final class FieldMappingHelper {
    public static final FieldMappingHelper INSTANCE = new FieldMappingHelper();

    /** The card field of each standard Lead field, by its name key. */
    public final Map<String, BcrValue> cardFields = new HashMap<>();

    /**
     * Keys are exact and case-sensitive, so a field whose name key differs only in letter case
     * finds no entry.
     */
    public FieldMappingHelper() {
        cardFields.put("FirstName", FirstNameField.INSTANCE);
        cardFields.put("MiddleName", MiddleNameField.INSTANCE);
        cardFields.put("LastName", LastNameField.INSTANCE);
        cardFields.put("Title", JobTitleField.INSTANCE);
        cardFields.put("Company", OrganizationField.INSTANCE);
        cardFields.put("Description", NoteField.INSTANCE);
        cardFields.put("Phone", WorkPhoneField.INSTANCE);
        cardFields.put("MobilePhone", MobilePhoneField.INSTANCE);
        cardFields.put("Fax", FaxField.INSTANCE);
        cardFields.put("Email", EmailField.INSTANCE);
        cardFields.put("Website", WebsiteField.INSTANCE);
        cardFields.put("Street", StreetField.INSTANCE);
        cardFields.put("City", CityField.INSTANCE);
        cardFields.put("State", StateField.INSTANCE);
        cardFields.put("PostalCode", PostalCodeMapping.INSTANCE);
        cardFields.put("Country", CountryField.INSTANCE);
        cardFields.put("CountryCode", CountryCodeField.INSTANCE);
    }

    public final MappingItem getDefaultFieldMapping(FieldInfo fieldInfo) {
        Intrinsics.checkNotNullParameter(fieldInfo, "fieldInfo");
        // Looked up for every field type: a boolean field always replaces this value, and a
        // picklist field keeps it only when none of its entries is marked default.
        BcrValue value = cardFields.get(fieldInfo.getNameKey());
        if (fieldInfo.getType() == FieldType.BOOLEAN) {
            value = new BooleanValue(false);
        } else if (fieldInfo.getType() == FieldType.PICKLIST) {
            // The loop does not stop at the first default, so the last default entry wins; entries
            // A (default), B and C (default) give C.
            for (PicklistItem item : fieldInfo.getPicklistItems()) {
                if (item.isDefault()) {
                    value = new PicklistValue(item.getValue());
                }
            }
        }
        // A field with no match gets NoValue rather than null, so the mapping item always holds a
        // value.
        return new MappingItem(fieldInfo, value != null ? value : NoValue.INSTANCE);
    }

    /**
     * Static form that takes the helper explicitly and only forwards to the instance method.
     */
    public static final MappingItem getDefaultFieldMapping(FieldMappingHelper helper, FieldInfo fieldInfo) {
        return helper.getDefaultFieldMapping(fieldInfo);
    }
}
