/*
 * Stateless descriptor of one mapping entry; INSTANCE is shared because there is nothing to vary.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Salesforce mapping of the card's e-mail.
 */
public final class EmailField extends BaseCounter {

    public static final EmailField INSTANCE = new EmailField();

    @Override
    public int count() {
        // A string resource id: the field's title in the mapping.
        return R.string.salesforce_mapping_bcr_email;
    }
}
