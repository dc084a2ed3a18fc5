package unnamed;

import android.view.View;

public class PhoneLongClickListener implements View.OnLongClickListener{

	public final PhoneFragment.PhoneListAdapter holder;
	public final String phoneNumber;

	public PhoneLongClickListener(PhoneFragment.PhoneListAdapter holder, String phoneNumber) {
		this.holder = holder;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public boolean onLongClick(View v) {
		// The long click is always consumed, and the number is forwarded with the contacts phone
		// item type to open the editor at it.
		PhoneFragment.getListener(holder.fragment).onEditContactRequested("vnd.android.cursor.item/phone_v2", phoneNumber);
		return true;
	}
}
