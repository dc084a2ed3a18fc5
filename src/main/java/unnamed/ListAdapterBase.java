/*
 * Adapter that keeps its own copy of the items and delegates binding to the given function.
 * setItems chooses between a ranged refresh and a full refresh.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row bound by the given function from its
 * holder, position and item.
 */
public abstract class ListAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Function3<? super VH, ? super Integer, ? super T, Unit> onBindViewHolder;
    /**
     * Owned by the adapter. setItems copies into it, so later changes to the caller's list do not
     * show up here.
     */
    public final List<T> items = new ArrayList<>();

    public ListAdapterBase(Function3<? super VH, ? super Integer, ? super T, Unit> onBindViewHolder) {
        this.onBindViewHolder = onBindViewHolder;
    }

    /**
     * Replaces the items; the rows from the given position on are bound again.
     */
    public final void setItems(List<? extends T> newItems, int fromPosition) {
        // Measured before clearing, since afterwards the list is empty.
        boolean sameSize = newItems.size() == items.size();
        items.clear();
        items.addAll(newItems);
        // Only a same-size list with a start inside it gets a ranged refresh. For example, 5 old
        // and 5 new items from position 2 notify positions 2 to 4, a count of 3. A different size,
        // or a start at or past the end, refreshes everything.
        if (sameSize && fromPosition < items.size()) {
            notifyItemRangeChanged(fromPosition, items.size() - fromPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    public final List<T> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder.invoke(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
