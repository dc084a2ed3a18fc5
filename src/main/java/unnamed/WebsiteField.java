/*
 * A stateless singleton: count() gives a string resource id rather than a number.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's website.
 */
public final class WebsiteField extends BaseCounter {

    public static final WebsiteField INSTANCE = new WebsiteField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_website;
    }
}
