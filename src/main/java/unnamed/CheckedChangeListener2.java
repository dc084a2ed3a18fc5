/*
 * Forwards a checkbox toggle to the owner view holder's listener, pairing the new checked state
 * with the name key of the holder's current state.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {

    public final SalesforceMappingViewHolder owner;

    public CheckedChangeListener2(SalesforceMappingViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SalesforceMappingViewHolder.access$getListener$p(owner).onTextSelected(SalesforceMappingViewHolder.access$getState$p(owner).getNameKey(), checked);
    }
}
