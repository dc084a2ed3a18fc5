/*
 * A single shared instance whose count() returns the string resource id of the mobile phone
 * mapping.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class MobilePhoneField extends BaseCounter{

	public static final MobilePhoneField INSTANCE = new MobilePhoneField();

	/**
	 * Returns a string resource id, not a count of anything.
	 */
	@Override
	public int count() {
		return R.string.salesforce_mapping_bcr_mobile_phone;
	}

}
