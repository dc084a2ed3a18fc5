/*
 * A shared singleton whose count() supplies the fax label's string resource id.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * <p>Salesforce mapping label for the fax field.</p>
 */
public final class FaxField extends BaseCounter {
    public static final FaxField INSTANCE = new FaxField();

    @Override
    public int count() {
        // Returns the string resource id of the fax label, not a count.
        return R.string.salesforce_mapping_bcr_fax;
    }
}
