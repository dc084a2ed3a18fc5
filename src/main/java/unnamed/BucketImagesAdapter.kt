package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.properties.Delegates

class BucketImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any new choice rebinds every row, since each image view holder draws its own selection
     * state.
     */
    var choice: Choice<BucketImage> by Delegates.observable<Choice<BucketImage>>(Choice.SingleChoice(false)) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Changes to items go through the diff updater with BucketImagesDiffCallback, not a full
     * refresh.
     */
    var items: List<BucketImagesViewState.Item> by AdapterDelegates.items(updater = diffUpdater(BucketImagesDiffCallback))

    /**
     * Rebinding passes the new listener to holders already on screen.
     */
    var onBucketImageClickListener: ((BucketImage) -> Unit)? by Delegates.observable<((BucketImage) -> Unit)?>(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        // Stable ids let RecyclerView match image rows by image id across updates.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Headers and placeholders all share id -1, so only image items have distinct stable ids.
     */
    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is BucketImagesViewState.Item.Header -> -1
        is BucketImagesViewState.Item.ImageItem -> item.image.id
        is BucketImagesViewState.Item.Placeholder -> -1
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BucketImagesViewState.Item.Header -> TYPE_HEADER
        is BucketImagesViewState.Item.ImageItem -> TYPE_ITEM_IMAGE
        is BucketImagesViewState.Item.Placeholder -> TYPE_PLACEHOLDER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder.itemViewType) {
        // Headers and placeholders take no data, so binding them does nothing.
        TYPE_HEADER -> Unit
        TYPE_ITEM_IMAGE -> {
            // The view type guarantees this holder was built by BucketImageViewHolder.create.
            holder as BucketImageViewHolder
            holder.setOnClickListener(onBucketImageClickListener)
            holder.bind((items[position] as BucketImagesViewState.Item.ImageItem).image, choice)
        }
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder.create(inflater, parent)
            TYPE_ITEM_IMAGE -> BucketImageViewHolder.create(inflater, parent)
            TYPE_PLACEHOLDER -> PlaceholderViewHolder.create(inflater, parent)
            else -> throw IllegalArgumentException("Unknown view type=$viewType")
        }
    }

    private companion object {

        const val TYPE_HEADER = 1

        const val TYPE_ITEM_IMAGE = 2

        const val TYPE_PLACEHOLDER = 3
    }
}
