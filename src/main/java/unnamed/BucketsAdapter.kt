/*
 * Feeds a RecyclerView with a mixed list of bucket rows and a neural-network section, creating one
 * of two view holders according to each item's type. Callers assign the items, the choice mode and
 * three click listeners. During binding the adapter hands the current choice and listeners to each
 * holder. Reassigning the choice or any listener rebinds the whole list.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.properties.Delegates

internal class BucketsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * New lists go through a diff callback that treats two items as the same only when they are
     * equal.
     */
    var items: List<BucketsViewState.ListItem> by AdapterDelegates.items(
        diffCallback = diffCallback({ oldItem: BucketsViewState.ListItem, newItem: BucketsViewState.ListItem -> oldItem == newItem })
    )

    /**
     * Any assignment, even of an equal value, calls notifyDataSetChanged, so every visible holder
     * is rebound with the new choice or listener.
     */
    var choice: Choice<BucketImage> by Delegates.observable(Choice.SingleChoice(false)) { _, _, _ -> notifyDataSetChanged() }

    var onSeeAllClickListener: Function0<Unit>? by Delegates.observable<Function0<Unit>?>(null) { _, _, _ -> notifyDataSetChanged() }

    var onBucketImageClickListener: Function1<BucketImage, Unit>? by Delegates.observable<Function1<BucketImage, Unit>?>(null) { _, _, _ -> notifyDataSetChanged() }

    var onBucketClickListener: Function1<Bucket, Unit>? by Delegates.observable<Function1<Bucket, Unit>?>(null) { _, _, _ -> notifyDataSetChanged() }

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Bucket rows use their bucket id as the stable id, and every other item reports -1.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is BucketsViewState.ListItem.BucketItem -> item.bucket.id
            else -> -1
        }
    }

    /**
     * Only BucketItem maps to BUCKET; any other item becomes NEURAL_NETWORK, and binding then
     * casts it to NeuralNetworkItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is BucketsViewState.ListItem.BucketItem -> BUCKET
            else -> NEURAL_NETWORK
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            NEURAL_NETWORK -> {
                viewHolder as NeuralNetworkViewHolder
                // The choice and listeners are passed on every bind, so values changed after the
                // holder was created still reach it.
                viewHolder.setChoice(choice)
                viewHolder.setOnClickListener(onSeeAllClickListener)
                viewHolder.setOnBucketImageClickListener(onBucketImageClickListener)
                viewHolder.bind(items[position] as BucketsViewState.ListItem.NeuralNetworkItem)
            }
            BUCKET -> {
                viewHolder as BucketItemViewHolder
                viewHolder.onBucketClick = onBucketClickListener
                viewHolder.bind((items[position] as BucketsViewState.ListItem.BucketItem).bucket)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type values come from getItemViewType; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            NEURAL_NETWORK -> NeuralNetworkViewHolder.Companion().create(layoutInflater, parent)
            BUCKET -> BucketItemViewHolder.factory.create(layoutInflater, parent)
            else -> throw IllegalArgumentException("Unknown view type=$viewType")
        }
    }

    companion object {
        private const val NEURAL_NETWORK = 1
        private const val BUCKET = 2
    }
}
