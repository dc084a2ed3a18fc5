/*
 * Adds pixel gaps around items only when the adapter is a BucketImagesAdapter. Each offset request
 * first rescans the adapter items for a Header and stores the answer in hasBanner. It then chooses
 * offsets by view type: type 1 gets a bottom gap, and types 2 and 3 get grid gaps from their
 * column and row. Other adapters and view types get no offsets from this class.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int spacing;
    /**
     * Recomputed on every call, so it reflects only the latest scan.
     */
    public boolean hasBanner;

    public GridSpacingDecoration2(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View itemView,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        BucketImagesAdapter bucketImagesAdapter = adapter instanceof BucketImagesAdapter ? (BucketImagesAdapter) adapter : null;
        if (bucketImagesAdapter != null) {
            hasBanner = false;
            for (BucketImagesViewState.ViewItem viewItem: bucketImagesAdapter.getItems()) {
                if (viewItem instanceof BucketImagesViewState.ViewItem.Header) {
                    hasBanner = true;
                    break;
                }
            }

            RecyclerView.ViewHolder holder = parent.getChildViewHolder(itemView);
            if (holder != null) {
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                GridLayoutManager manager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                // Without a GridLayoutManager there is one column, so every item is both first and
                // last column.
                int spanCount = manager != null ? manager.getSpanCount() : 1;
                int position = holder.getAdapterPosition();
                switch (holder.getItemViewType()) {
                    case 1:
                        // Only the bottom is set; the other sides keep the values outRect already
                        // held.
                        outRect.bottom = spacing;
                        break;
                    case 2:
                    case 3:
                        // One slot is discounted when a header exists. Example: spanCount 3,
                        // spacing 8, header present, adapter position 4 becomes 3, column 0,
                        // giving left 16, top 0, bottom 8, right 0.
                        position -= hasBanner ? 1 : 0;
                        // set left spacing, doubled for the first column
                        int positionInRow = position % spanCount;
                        outRect.left = positionInRow == 0 ? spacing * 2 : spacing;
                        // set top spacing for first row
                        outRect.top = position < spanCount ? spacing : 0;
                        // set default bottom spacing
                        outRect.bottom = spacing;
                        // set right spacing for last column
                        outRect.right = (positionInRow == (spanCount - 1)) ? spacing * 2 : 0;
                }
            }
        }


    }
}
