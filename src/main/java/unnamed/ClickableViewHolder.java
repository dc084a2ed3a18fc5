/*
 * Base RecyclerView holder that turns clicks and long clicks on its views into callbacks to one
 * ItemClickListener, passing the holder's adapter position. setItemsEnabled switches the main view
 * and any extra views on or off, and adds or removes this holder as their listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Pass this as the items argument when only the main view is wired.
     */
    public static final int[] EMPTY_IDS = {};

    public ItemClickListener clickListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    interface ItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View v, int position);
    }

    public void onBind() {
    }

    public <V extends View> V findView(int id) {
        return ViewFinder2.findView(itemView, id);
    }

    public final void setItemsEnabled(boolean enabled, boolean longClickEnable, int mainItem, int[] items) {
        applyEnabled(enabled, longClickEnable, mainItem);
        // Extra views get click handling only; long click is offered on the main view alone.
        for (int item : items) {
            applyEnabled(enabled, false, item);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped.
        if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a listener the long click is reported as not consumed.
        return clickListener != null && clickListener.onItemLongClick(v, getAdapterPosition());
    }

    // A view id of 0 stands for the item view itself.
    public final void applyEnabled(boolean enabled, boolean longClickEnable, int viewId) {
        View mainView;
        if (viewId != 0) {
            mainView = findView(viewId);
        } else {
            mainView = itemView;
            mainView.setOnLongClickListener(this);
        }
        // An id not found under the item view gives null, and that view is skipped.
        if (mainView != null) {
            mainView.setEnabled(enabled);
            // Disabled views lose their listeners, so they raise no callbacks at all.
            mainView.setOnClickListener(enabled ? this : null);
            mainView.setClickable(enabled);
            mainView.setOnLongClickListener(longClickEnable && enabled ? this : null);
            mainView.setLongClickable(longClickEnable && enabled);
        }
    }

    public final void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
