/*
 * Singleton naming the first-and-middle-name field of the mapping by its string resource.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class FirstMiddleNameField extends BaseCounter {
    public static final FirstMiddleNameField INSTANCE = new FirstMiddleNameField();

    @Override
    public int count() {
        // Returns a string resource id, not a tally.
        return R.string.salesforce_mapping_bcr_first_middle_name;
    }
}
