/*
 * A singleton mapping field whose count() is a string resource id, not a number of items.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's state or region.
 */
public final class StateField extends BaseCounter {

    /**
     * Stateless, so the one shared instance serves every caller.
     */
    public static final StateField INSTANCE = new StateField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_state;
    }
}
