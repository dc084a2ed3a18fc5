package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class MobilePhoneTitleProvider extends BaseCounter{

	public static final MobilePhoneTitleProvider INSTANCE = new MobilePhoneTitleProvider();

	/**
	 * Returns a string resource id, not a count of anything.
	 */
	@Override
	public int count() {
		return R.string.salesforce_mapping_bcr_mobile_phone;
	}

}
