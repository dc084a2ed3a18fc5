/*
 * Passes each radio-group selection change to the owning fragment's presenter, forwarding the id
 * of the newly checked button.
 */
package unnamed;

import android.widget.RadioGroup;

public final class RadioCheckListener2 implements RadioGroup.OnCheckedChangeListener {
    public final OptionsFragment owner;

    public RadioCheckListener2(OptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        owner.getPresenter().onOptionChecked(id);
    }
}
