/*
 * Click handler for one number in PhoneFragment.PhoneListAdapter. It carries that row's number, so
 * the fragment's listener learns both the number and, through the fragment tag, which fragment it
 * came from.
 */
package unnamed;

import android.view.View;

public class PhoneClickListener implements View.OnClickListener {
    public final PhoneFragment.PhoneListAdapter owner;
    public final String phoneNumber;

    public PhoneClickListener(PhoneFragment.PhoneListAdapter owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // A click on the number dials it.
        PhoneFragment.getListener(owner.fragment).onCallAction(owner.fragment.getTag(), phoneNumber);
    }
}
