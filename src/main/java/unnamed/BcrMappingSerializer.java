/*
 * Converts a list of field-to-value mappings to a JSON string and back. Each MappingItem becomes
 * an object keyed by its field's name key. That object holds a type tag from getTypeKey, the
 * item's list position and, for boolean and picklist values, the value text. fromJsonMapping
 * reverses this through parseValueObject and rebuilds the items in their saved order. The type
 * constants are the vocabulary both directions share, so a tag added on one side must also be
 * added on the other.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BcrMappingSerializer {
    /**
     * Type tags written under "type", each naming one BcrValue kind. They must stay stable,
     * because saved JSON is read back by comparing against these exact strings.
     */
    private static final String ANY_PHONE_TYPE = "bcr_any_phone";
    private static final String BCR_COUNTRY_CODE_TYPE = "bcr_country_code";
    private static final String BCR_COUNTRY_TYPE = "bcr_country";
    private static final String BCR_STREET_TYPE = "bcr_street";
    private static final String BOOLEAN_TYPE = "boolean_value";
    private static final String CITY_TYPE = "bcr_city";
    private static final String EMAIL_TYPE = "bcr_email";
    private static final String FAX_TYPE = "bcr_fax";
    private static final String FIRST_MIDDLE_NAME_TYPE = "bcr_first_middle_name";
    private static final String FIRST_NAME_TYPE = "bcr_first_name";
    private static final String INDEX = "index";
    private static final String JOB_TITLE_TYPE = "bcr_job_title";
    private static final String LAST_NAME_TYPE = "bcr_last_name";
    private static final String MANUAL_INPUT_VALUE_TYPE = "manual_input";
    private static final String MIDDLE_NAME_TYPE = "bcr_middle_name";
    private static final String MOBILE_PHONE_TYPE = "bcr_mobile_phone";
    private static final String NOTE_TYPE = "bcr_note";
    private static final String NO_VALUE_TYPE = "no_value";
    private static final String ORGANIZATION_TYPE = "bcr_organization";
    private static final String OTHER_PHONE_TYPE = "bcr_other_phone";
    private static final String PICK_LIST_VALUE_TYPE = "picklist_value";
    private static final String POSTAL_CODE_TYPE = "bcr_postal_code";
    private static final String STATE_TYPE = "bcr_state";
    private static final String TYPE_KEY = "type";
    private static final String VALUE_KEY = "value";
    private static final String WEBSITE_TYPE = "bcr_website";
    private static final String WORK_PHONE_TYPE = "bcr_work_phone";

    /**
     * Builds one JSON object for the whole list. The running counter records each item's position
     * so the order survives, since JSON object keys carry none. Items that share a name key
     * overwrite each other, and the later one wins. A null list throws.
     */
    public static final String toJsonString(List<MappingItem> list) {
        Intrinsics.checkNotNullParameter(list, "mapping");
        JsonObject jsonObject = new JsonObject();
        int i = 0;
        for (MappingItem mappingItem : list) {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty(TYPE_KEY, getTypeKey(mappingItem.getValue()));
            jsonObject2.addProperty(INDEX, Integer.valueOf(i));
            BcrValue value = mappingItem.getValue();
            // Only BooleanValue and PicklistValue carry data. All other values are identified by
            // their type tag alone, so no "value" property is written for them.
            String str = null;
            if (value instanceof BooleanValue) {
                // A boolean is stored as the text "true" or "false", which parseValueObject reads
                // back with Boolean.parseBoolean.
                str = String.valueOf(((BooleanValue) mappingItem.getValue()).getValue());
            } else if (value instanceof PicklistValue) {
                str = ((PicklistValue) mappingItem.getValue()).getValue();
            }
            if (str != null) {
                jsonObject2.addProperty(VALUE_KEY, str);
            }
            jsonObject.add(mappingItem.getFieldInfo().getNameKey(), jsonObject2);
            i++;
        }
        String jsonObject3 = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(jsonObject3, "jsonResultObject.toString()");
        return jsonObject3;
    }

    /**
     * Rebuilds the mappings for the given fields. Each field's name key must be present in the
     * JSON, and each stored index must be below the number of fields; otherwise the lookup or the
     * set call fails. An empty string parses to an empty object.
     */
    public static final List<MappingItem> fromJsonMapping(String str, List<FieldInfo> list) {
        Intrinsics.checkNotNullParameter(str, "string");
        Intrinsics.checkNotNullParameter(list, "fieldInfos");
        JsonObject jsonObject = str.length() == 0 ? new JsonObject() : new JsonParser().parse(str).getAsJsonObject();
        int size = list.size();
        // Pre-filling with nulls lets set() place each item at its stored index, in any order; a
        // plain add would follow the field list order instead. Example: fields [A, B] with A saved
        // at index 1 and B at index 0 give [B's item, A's item]. Positions that no field claims
        // stay null.
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(null);
        }
        for (FieldInfo fieldInfo : list) {
            Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonObject");
            Pair parseValueObject = parseValueObject(jsonObject, fieldInfo.getNameKey());
            arrayList.set(((Number) parseValueObject.getFirst()).intValue(), new MappingItem(fieldInfo, (BcrValue) parseValueObject.getSecond()));
        }
        return TypeIntrinsics.asMutableList(arrayList);
    }

    /**
     * Reads the object under the given key and returns its stored index paired with the decoded
     * value. Singleton fields map straight to their INSTANCE, while the boolean and picklist tags
     * also read the "value" property.
     */
    public static final Pair<Integer, BcrValue> parseValueObject(JsonObject jsonObject, String str) {
        JsonObject asJsonObject = jsonObject.getAsJsonObject(str);
        String asString = asJsonObject.getAsJsonPrimitive(TYPE_KEY).getAsString();
        int asInt = asJsonObject.getAsJsonPrimitive(INDEX).getAsInt();
        // Default for any tag not listed below, including "no_value" and unrecognised tags, so an
        // unknown type becomes NoValue instead of failing.
        BcrValue bcrValue = NoValue.INSTANCE;
        if (asString != null) {
            switch (asString) {
                case FIRST_NAME_TYPE:
                    bcrValue = FirstNameField.INSTANCE;
                    break;
                case LAST_NAME_TYPE:
                    bcrValue = LastNameField.INSTANCE;
                    break;
                case MIDDLE_NAME_TYPE:
                    bcrValue = MiddleNameField.INSTANCE;
                    break;
                case FIRST_MIDDLE_NAME_TYPE:
                    bcrValue = FirstMiddleNameField.INSTANCE;
                    break;
                case JOB_TITLE_TYPE:
                    bcrValue = JobTitleField.INSTANCE;
                    break;
                case ORGANIZATION_TYPE:
                    bcrValue = OrganizationField.INSTANCE;
                    break;
                case NOTE_TYPE:
                    bcrValue = NoteField.INSTANCE;
                    break;
                case ANY_PHONE_TYPE:
                    bcrValue = AnyPhoneField.INSTANCE;
                    break;
                case WORK_PHONE_TYPE:
                    bcrValue = WorkPhoneField.INSTANCE;
                    break;
                case MOBILE_PHONE_TYPE:
                    bcrValue = MobilePhoneField.INSTANCE;
                    break;
                case OTHER_PHONE_TYPE:
                    bcrValue = OtherPhoneField.INSTANCE;
                    break;
                case FAX_TYPE:
                    bcrValue = FaxField.INSTANCE;
                    break;
                case EMAIL_TYPE:
                    bcrValue = EmailField.INSTANCE;
                    break;
                case WEBSITE_TYPE:
                    bcrValue = WebsiteField.INSTANCE;
                    break;
                case BCR_STREET_TYPE:
                    bcrValue = StreetField.INSTANCE;
                    break;
                case CITY_TYPE:
                    bcrValue = CityField.INSTANCE;
                    break;
                case STATE_TYPE:
                    bcrValue = StateField.INSTANCE;
                    break;
                case POSTAL_CODE_TYPE:
                    bcrValue = PostalCodeMapping.INSTANCE;
                    break;
                case BCR_COUNTRY_TYPE:
                    bcrValue = CountryField.INSTANCE;
                    break;
                case BCR_COUNTRY_CODE_TYPE:
                    bcrValue = CountryCodeField.INSTANCE;
                    break;
                case BOOLEAN_TYPE:
                    String asString2 = asJsonObject.getAsJsonPrimitive(VALUE_KEY).getAsString();
                    Intrinsics.checkNotNullExpressionValue(asString2, "bcrValueObject.getAsJson…itive(VALUE_KEY).asString");
                    // parseBoolean gives true only for "true" in any letter case; any other text,
                    // such as "1", becomes false.
                    bcrValue = new BooleanValue(Boolean.parseBoolean(asString2));
                    break;
                case PICK_LIST_VALUE_TYPE:
                    String asString3 = asJsonObject.getAsJsonPrimitive(VALUE_KEY).getAsString();
                    Intrinsics.checkNotNullExpressionValue(asString3, "bcrValueObject.getAsJson…itive(VALUE_KEY).asString");
                    bcrValue = new PicklistValue(asString3);
                    break;
                case MANUAL_INPUT_VALUE_TYPE:
                    bcrValue = ManualInput.INSTANCE;
                    break;
            }
        }
        return new Pair<>(Integer.valueOf(asInt), bcrValue);
    }

    /**
     * Inverse of the switch in parseValueObject: it tests the value's class in a fixed order and
     * returns the matching tag. Anything unmatched, including NoValue and null (instanceof is
     * false for null), gets "no_value", which reads back as NoValue.
     */
    public static final String getTypeKey(BcrValue bcrValue) {
        return bcrValue instanceof FirstNameField ? FIRST_NAME_TYPE : bcrValue instanceof LastNameField ? LAST_NAME_TYPE : bcrValue instanceof MiddleNameField ? MIDDLE_NAME_TYPE : bcrValue instanceof FirstMiddleNameField ? FIRST_MIDDLE_NAME_TYPE : bcrValue instanceof JobTitleField ? JOB_TITLE_TYPE : bcrValue instanceof OrganizationField ? ORGANIZATION_TYPE : bcrValue instanceof NoteField ? NOTE_TYPE : bcrValue instanceof AnyPhoneField ? ANY_PHONE_TYPE : bcrValue instanceof WorkPhoneField ? WORK_PHONE_TYPE : bcrValue instanceof MobilePhoneField ? MOBILE_PHONE_TYPE : bcrValue instanceof OtherPhoneField ? OTHER_PHONE_TYPE : bcrValue instanceof FaxField ? FAX_TYPE : bcrValue instanceof EmailField ? EMAIL_TYPE : bcrValue instanceof WebsiteField ? WEBSITE_TYPE : bcrValue instanceof StreetField ? BCR_STREET_TYPE : bcrValue instanceof CityField ? CITY_TYPE : bcrValue instanceof StateField ? STATE_TYPE : bcrValue instanceof PostalCodeMapping ? POSTAL_CODE_TYPE : bcrValue instanceof CountryField ? BCR_COUNTRY_TYPE : bcrValue instanceof CountryCodeField ? BCR_COUNTRY_CODE_TYPE : bcrValue instanceof BooleanValue ? BOOLEAN_TYPE : bcrValue instanceof PicklistValue ? PICK_LIST_VALUE_TYPE : bcrValue instanceof ManualInput ? MANUAL_INPUT_VALUE_TYPE : NO_VALUE_TYPE;
    }
}
