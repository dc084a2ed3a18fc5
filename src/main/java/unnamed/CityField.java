/*
 * A stateless singleton: callers use INSTANCE, and count hands back a resource id, not a quantity.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's city.
 */
public final class CityField extends BaseCounter {

    public static final CityField INSTANCE = new CityField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_city;
    }
}
