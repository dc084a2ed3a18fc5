package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class FirstMiddleNameMapping extends BaseCounter {
    public static final FirstMiddleNameMapping INSTANCE = new FirstMiddleNameMapping();

    @Override
    public int count() {
        // Returns a string resource id, not a tally.
        return R.string.salesforce_mapping_bcr_first_middle_name;
    }
}
