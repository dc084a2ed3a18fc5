package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the first name field.
 */
public final class FirstNameField extends BaseCounter {

    /**
     * A single shared instance; the class has no state of its own.
     */
    public static final FirstNameField INSTANCE = new FirstNameField();

    @Override
    public int count() {
        // Returns a string resource id rather than a count, despite the method name.
        return R.string.salesforce_mapping_bcr_first_name;
    }
}
