/*
 * Adapts a list of spinner items, each either a bucket item or some other entry that stands for
 * all buckets, to views. Each position's item class picks both its stable id and its view type,
 * and both binding methods branch on that type. Bucket items are cast so that their bucket can be
 * handed to the view holder. createViewHolder builds spinner-item holders, and
 * createViewHolderDetailed builds dropdown-item holders.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class BucketSpinnerAdapter : BaseListAdapter<BucketImagesViewState.SpinnerItem, BucketViewHolder>() {

    override fun hasStableIds() = true

    /**
     * Bucket items use their bucket's id; any other item gets SPINNER_ALL_BUCKETS_ID.
     */
    override fun getItemId(position: Int) =
        when (val item = items[position]) {
            is BucketImagesViewState.SpinnerItem.BucketItem -> item.bucket.id
            else -> SPINNER_ALL_BUCKETS_ID
        }

    /**
     * For example, a BucketItem gives TYPE_BUCKET (1) and any other item gives TYPE_ALL_BUCKETS
     * (0).
     */
    override fun getItemViewType(position: Int) =
        when (val item = items[position]) {
            is BucketImagesViewState.SpinnerItem.BucketItem -> TYPE_BUCKET
            else -> TYPE_ALL_BUCKETS
        }

    override fun getViewTypeCount(): Int = 1

    override fun onBindViewHolderPayload(viewHolder: BucketViewHolder, position: Int, viewType: Int) {
        when (viewType) {
            TYPE_ALL_BUCKETS -> {
                viewHolder.bindAllImagesSpinner()
            }
            TYPE_BUCKET -> {
                // The cast holds only while viewType was derived from this same position.
                viewHolder.bindSpinnerBucket((items[position] as BucketImagesViewState.SpinnerItem.BucketItem).bucket)
            }
        }
    }

    override fun onViewRecycledOrAttached(viewHolder: BucketViewHolder, position: Int, viewType: Int) {
        when (viewType) {
            TYPE_ALL_BUCKETS -> {
                viewHolder.bindAllImages()
            }
            TYPE_BUCKET -> {
                // This path binds the dropdown variants, not the spinner ones bound above.
                viewHolder.bindDropdownBucket((items[position] as BucketImagesViewState.SpinnerItem.BucketItem).bucket)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int) =
        BucketViewHolder.Companion().createSpinnerItem(
            LayoutInflater.from(parent.context), parent
        )

    override fun createViewHolderDetailed(parent: ViewGroup, viewType: Int) =
        BucketViewHolder.Companion().createDropdownItem(
            LayoutInflater.from(parent.context), parent
        )

    companion object {
        private const val SPINNER_ALL_BUCKETS_ID = -1L

        private const val TYPE_ALL_BUCKETS = 0
        private const val TYPE_BUCKET = 1
    }
}
