/*
 * Click listener that, on each click, passes the owning fragment's tag and this listener's own tag
 * to the fragment's listener.
 */
package unnamed;

import android.view.View;

/**
 * Tag clicks listener
 */
public class TagClickListener implements View.OnClickListener {
    public final PhoneFragment.PhoneListAdapter owner;
    public final String tag;

    public TagClickListener(PhoneFragment.PhoneListAdapter owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        PhoneFragment.getListener(owner.fragment).onPhoneAction(owner.fragment.getTag(), tag);
    }
}
