/*
 * Field singleton for the card's other phone; like OrganizationField, its only member, count(),
 * gives the mapping's string resource.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's other phone.
 */
public final class OtherPhoneField extends BaseCounter {

    public static final OtherPhoneField INSTANCE = new OtherPhoneField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_other_phone;
    }
}
