/*
 * Tells DiffUtil how to match BucketList items between two lists. Items of different classes never
 * match. Two headers always count as the same item, and two buckets count as the same when their
 * ids are equal. Content equality is left to jBa.throw_.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.util.DiffUtil;

public final class BucketDiffCallback extends DiffUtil.ItemCallback<BucketList.Item> {
    public static final BucketDiffCallback INSTANCE = new BucketDiffCallback();

    @Override
    public boolean areItemsTheSame(BucketList.Item oldItem, BucketList.Item newItem) {
        jBa.byte_(oldItem, "oldItem");
        jBa.byte_(newItem, "newItem");
        // Both items share a class here, so the cast of newItem below matches the cast of oldItem.
        if (oldItem.getClass() == newItem.getClass()) {
            if (oldItem instanceof BucketList.Item.Header) {
                return true;
            }
            if (oldItem instanceof BucketList.Item.Bucket) {
                if (((BucketList.Item.Bucket) oldItem).getBucket().getId() == ((BucketList.Item.Bucket) newItem).getBucket().getId()) {
                    return true;
                }
                return false;
            }
            // Any item class other than Header or Bucket ends here with a Vya instead of an
            // answer.
            throw new Vya();
        }
        return false;
    }

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public boolean areContentsTheSame(BucketList.Item oldItem, BucketList.Item newItem) {
        jBa.byte_(oldItem, "oldItem");
        jBa.byte_(newItem, "newItem");
        return jBa.throw_(oldItem, newItem);
    }
}
