/*
 * A stateless singleton: count() always returns the same resource id, so INSTANCE is the only
 * instance needed.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's middle name.
 */
public final class MiddleNameField extends BaseCounter {

    public static final MiddleNameField INSTANCE = new MiddleNameField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_middle_name;
    }
}
