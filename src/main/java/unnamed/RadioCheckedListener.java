/*
 * Passes the id of each newly checked radio button to the owner's presenter through onItemChecked.
 * It looks up the presenter again on every change.
 */
package unnamed;

import android.widget.RadioGroup;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioPresenter owner;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.getPresenter().onItemChecked(checkedId);
    }

    public RadioCheckedListener(RadioPresenter owner) {
        this.owner = owner;
    }
}
