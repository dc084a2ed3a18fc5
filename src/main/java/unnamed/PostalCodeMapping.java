/*
 * Shared instance whose count returns the postal-code mapping string resource id, not a computed
 * number.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class PostalCodeMapping extends BaseCounter {

    public static final PostalCodeMapping INSTANCE = new PostalCodeMapping();

    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_postal_code;
    }
}
