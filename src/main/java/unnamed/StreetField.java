/*
 * A BaseCounter singleton whose count() gives a string resource id rather than a number; callers
 * share INSTANCE instead of making their own.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's street.
 */
public final class StreetField extends BaseCounter {

    public static final StreetField INSTANCE = new StreetField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_street;
    }
}
