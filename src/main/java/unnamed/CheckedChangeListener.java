/*
 * Forwards a compound button's checked-state change to the listener obtained from a
 * CheckableViewHolder, along with that holder's current adapter position.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // An adapter position of -1 means the holder is not bound to an item, so the change is
        // dropped.
        if(this.holder.getAdapterPosition() != -1) {
            CheckableViewHolder.getListener(this.holder).onChecked(this.holder.getAdapterPosition(), isChecked);
        }
    }

    public CheckedChangeListener(CheckableViewHolder holder) {
        super();
        this.holder = holder;
    }
}
