/*
 * Exposes one shared instance, whose count returns the string resource id of this mapping field's
 * title.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's first phone of any kind.
 */
public final class AnyPhoneField extends BaseCounter {

    public static final AnyPhoneField INSTANCE = new AnyPhoneField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_any_phone;
    }
}
