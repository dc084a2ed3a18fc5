/*
 * Field singleton for the organization, identified by the salesforce_mapping_bcr_organization
 * string resource that count() hands back.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Shared instance whose count() returns a string resource id, not a number.
 */
public final class OrganizationField extends BaseCounter {
    public static final OrganizationField INSTANCE = new OrganizationField();

    @Override
    public int count() {
        return R.string.salesforce_mapping_bcr_organization;
    }
}
