/*
 * Feeds a RecyclerView from a list of InterestItem rows, drawing each ImageItem with an
 * ItemViewHolder and every other item as a loading row. New lists go through a diff updater built
 * from ItemDiffCallback, while a change to the selection choice or to the click listener rebinds
 * all rows with notifyDataSetChanged.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import unnamed.BucketsViewState.InterestItem

import kotlin.properties.Delegates

class BucketsAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object BucketsAdapterCompanion {
        private const val TYPE_LOADING = 1
        private const val TYPE_ITEM = 2
    }

    var items: List<InterestItem> by AdapterDelegates.items(updater = diffUpdater(ItemDiffCallback.INSTANCE))

    /**
     * Each bound image row reads choice in bindItem, so a new value only shows after the full
     * rebind this observer triggers.
     */
    var choice: Choice<BucketImage> by Delegates.observable<Choice<BucketImage>>(Choice.SingleChoice(false)) { _, _, _ ->
        notifyDataSetChanged()
    }

    var onBucketImageClickListener: Function1<BucketImage, Unit>? by Delegates.observable<Function1<BucketImage, Unit>?>(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Image rows take their bucket image id as the stable id; every other row gets -1.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is InterestItem.ImageItem -> item.bucketImage.id
            else -> -1L
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is InterestItem.ImageItem -> TYPE_ITEM
            else -> TYPE_LOADING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows carry no data, so only image holders are bound; both casts hold because
        // getItemViewType returns TYPE_ITEM only for an ImageItem.
        if (holder.itemViewType == TYPE_ITEM) {
            holder as ItemViewHolder

            holder.setClickListener(onBucketImageClickListener)
            val item = items[position] as InterestItem.ImageItem

            holder.bindItem(item, choice)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type comes from getItemViewType, so only the two known types are expected; any
        // other value throws.
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder.Companion().create(inflater, parent)
            TYPE_LOADING -> LoadingViewHolder.Companion.create(inflater, parent)
            else -> throw IllegalArgumentException("Unknown view type=$viewType")
        }
    }
}
