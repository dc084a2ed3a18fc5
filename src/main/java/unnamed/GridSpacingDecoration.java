/*
 * Adds spacing around RecyclerView items backed by a BucketsAdapter. On each getItemOffsets call
 * it first rescans the adapter items to refresh hasFooter, then picks offsets by view type. Type 1
 * gets bottom spacing only. Type 2 is placed in a column using the GridLayoutManager span count
 * and gets doubled outer margins. Other view types, and lists not backed by a BucketsAdapter, get
 * no offsets from this decoration.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Overwritten on every getItemOffsets call. It is true when any adapter item is a
     * NeuralNetworkItem.
     */
    public boolean hasFooter;

    public final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        RecyclerView.Adapter rawAdapter = parent.getAdapter();

        if (!(rawAdapter instanceof BucketsAdapter)) {
            rawAdapter = null;
        }

        BucketsAdapter adapter = (BucketsAdapter) rawAdapter;
        if (adapter != null) {
            List list = adapter.getItems();
            boolean hasFooter = false;
            Iterator iterator = list.iterator();

            // Stops at the first NeuralNetworkItem found.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof BucketsViewState.ListItem.NeuralNetworkItem) {
                    hasFooter = true;
                    break;
                }
            }

            this.hasFooter = hasFooter;
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(itemView);
            if (holder != null) {
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (!(layoutManager instanceof GridLayoutManager)) {
                    layoutManager = null;
                }

                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Without a GridLayoutManager the span count is 1, so every type-2 item is both
                // the first and the last column and gets double spacing on both sides.
                int spanCount = gridLayoutManager != null ? gridLayoutManager.getSpanCount() : 1;
                int position = holder.getAdapterPosition();
                switch (holder.getItemViewType()) {
                    case 1:
                        outRect.bottom = this.spacing;
                        break;
                    case 2:
                        // When hasFooter is true, the adapter position is lowered by one before
                        // the column and row are worked out. Example: with spacing 8, spanCount 3
                        // and hasFooter true, adapter position 4 becomes 3, which is column 0.
                        // That gives left 16, top 0, bottom 8 and right 0.
                        position -= this.hasFooter ? 1 : 0;
                        int column = position % spanCount;
                        outRect.left = column == 0 ? this.spacing * 2 : this.spacing;
                        // Only the first row gets top spacing; later rows are separated by the
                        // bottom spacing of the row above.
                        outRect.top = position < spanCount ? this.spacing : 0;
                        outRect.bottom = this.spacing;
                        // Only the last column gets right spacing, so inner columns are separated
                        // by left spacing alone.
                        outRect.right = column == spanCount - 1 ? this.spacing * 2 : 0;
                }

            }
        }
    }

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
}
