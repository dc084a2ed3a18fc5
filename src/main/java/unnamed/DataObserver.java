/*
 * Listens to an adapter and, on a full data change, restores the saved state of each row that the
 * owner's RecyclerView currently shows.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A rebind after a data change would overwrite the rows' view state, so the visible rows get
 * their saved state back.
 */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerAdapterState owner;

    public DataObserver(RecyclerAdapterState owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        // Only attached children are visited. With no RecyclerView nothing happens, and a child
        // without a holder is skipped.
        RecyclerView recyclerView = RecyclerAdapterState.getRecyclerView(owner);
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (holder != null) {
                    RecyclerAdapterState.restoreHolderState(owner, holder);
                }
            }
        }
    }
}
