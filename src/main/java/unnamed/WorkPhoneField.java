/*
 * Singleton that maps the work phone field to the string resource shown as its title in the
 * mapping.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * count() returns a string resource id, not a quantity. Use the shared INSTANCE.
 */
public final class WorkPhoneField extends BaseCounter {
    public static final WorkPhoneField INSTANCE = new WorkPhoneField();

    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_work_phone;
    }
}
