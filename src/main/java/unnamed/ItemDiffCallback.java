/*
 * Lets DiffUtil compare interest list items: identity decides whether an old and a new entry are
 * the same row, and full equality decides whether that row must be redrawn.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.util.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<BucketsViewState.InterestItem> {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public boolean areContentsTheSame(BucketsViewState.InterestItem oldItem, BucketsViewState.InterestItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on the items' own equals, so two image items with the same id but other differing
        // data count as a changed row rather than a new one.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(BucketsViewState.InterestItem oldItem, BucketsViewState.InterestItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        } else {
            boolean same;
            // Any two headers count as the same row; image items match on their bucket image id,
            // so id 7 against id 7 is the same row even if other content changed.
            if (oldItem instanceof BucketsViewState.InterestItem.Header) {
                same = true;
            } else {
                if (!(oldItem instanceof BucketsViewState.InterestItem.ImageItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                BucketsViewState.InterestItem.ImageItem newImageItem = (BucketsViewState.InterestItem.ImageItem) newItem;
                if (((BucketsViewState.InterestItem.ImageItem) oldItem).getBucketImage().getId() == newImageItem.getBucketImage().getId()) {
                    same = true;
                } else {
                    same = false;
                }
            }

            return same;
        }
    }
}
