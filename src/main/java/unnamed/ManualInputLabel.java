package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class ManualInputLabel extends BaseCounter {

    public static final ManualInputLabel INSTANCE = new ManualInputLabel();

    /**
     * Singleton whose count() returns the R.string id of a label.
     */
    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_manual_input;
    }
}
