/*
 * A BaseCounter with one shared instance, whose count() yields a string resource id rather than a
 * tally.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class ManualInput extends BaseCounter {

    public static final ManualInput INSTANCE = new ManualInput();

    /**
     * Singleton whose count() returns the R.string id of a label.
     */
    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_manual_input;
    }
}
