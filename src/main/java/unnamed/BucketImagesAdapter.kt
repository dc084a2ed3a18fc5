/*
 * Feeds a RecyclerView from a list of view items, mapping each item subtype to one of three view
 * types: header, image cell or placeholder. The items list is updated through a diff-based
 * delegate. Changing the selection mode (choice) or the click listener instead rebinds every row,
 * because each image cell reads both when bound. Only image cells are bound with data; header and
 * placeholder holders are created but left as they are.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.properties.Delegates

class BucketImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts in single-choice mode with the flag false; Delegates.observable fires on every
     * assignment, even of an equal value, so each set rebinds all rows.
     */
    var choice: Choice<BucketImage> by Delegates.observable<Choice<BucketImage>>(Choice.SingleChoice(false)) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Changes to items go through the diff updater with ItemDiffCallback3, not a full
     * refresh.
     */
    var items: List<BucketImagesViewState.ViewItem> by AdapterDelegates.items(updater = diffUpdater(ItemDiffCallback3.INSTANCE))

    var onBucketImageClickListener: Function1<BucketImage, Unit>? by Delegates.observable<Function1<BucketImage, Unit>?>(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        // Ids come from getItemId, where image items report their image id and every other item
        // reports -1.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is BucketImagesViewState.ViewItem.ImageItem -> item.image.id
        else -> -1
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BucketImagesViewState.ViewItem.Header -> TYPE_HEADER
        is BucketImagesViewState.ViewItem.ImageItem -> TYPE_ITEM_IMAGE
        else -> TYPE_PLACEHOLDER
    }

    /**
     * Dispatches on the holder's view type, so the cast below relies on getItemViewType having
     * mapped this position to TYPE_ITEM_IMAGE.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder.itemViewType) {
        TYPE_HEADER -> Unit
        TYPE_ITEM_IMAGE -> {
            holder as BucketImageViewHolder
            // The listener is set again on each bind so that a newly assigned listener, or null,
            // also reaches recycled holders.
            holder.setOnClickListener(onBucketImageClickListener)
            holder.bind((items[position] as BucketImagesViewState.ViewItem.ImageItem).image, choice)
        }
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> NeuralHintViewHolder.factory.create(inflater, parent)
            TYPE_ITEM_IMAGE -> BucketImageViewHolder.Companion().create(inflater, parent)
            TYPE_PLACEHOLDER -> LoadingViewHolder.Companion.create(inflater, parent)
            else -> throw IllegalArgumentException("Unknown view type=$viewType")
        }
    }

    /**
     * These values must match between getItemViewType and onCreateViewHolder; any other view type
     * makes onCreateViewHolder throw IllegalArgumentException.
     */
    private companion object {

        const val TYPE_HEADER = 1

        const val TYPE_ITEM_IMAGE = 2

        const val TYPE_PLACEHOLDER = 3
    }
}
