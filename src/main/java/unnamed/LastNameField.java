/*
 * Singleton counter whose count is the string resource id of the last name label for the field
 * mapping.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class LastNameField extends BaseCounter {
    public static final LastNameField INSTANCE;

    /**
     * Returns a string resource id, not a computed count.
     */
    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_last_name;
    }

    static {
        INSTANCE = new LastNameField();
    }
}
