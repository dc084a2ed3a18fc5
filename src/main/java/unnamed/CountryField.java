/*
 * Supplies the string resource of the country field title for the Salesforce mapping.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's country.
 */
public final class CountryField extends BaseCounter {

    /**
     * A single shared instance, since the field has no state.
     */
    public static final CountryField INSTANCE = new CountryField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_country;
    }
}
