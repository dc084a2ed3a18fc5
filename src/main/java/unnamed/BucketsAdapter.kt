package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.properties.Delegates

internal class BucketsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are compared by equality only, so a change in any field of an item counts as a
     * different row.
     */
    var items: List<BucketsViewState.Item> by AdapterDelegates.items(
        diffCallback = diffCallback({ oldItem: BucketsViewState.Item, newItem: BucketsViewState.Item -> oldItem == newItem })
    )

    /**
     * Each of these properties rebinds every row when it changes, because the choice and the click
     * listeners are pushed into view holders only during binding.
     */
    var choice: Choice<BucketImage> by Delegates.observable(Choice.SingleChoice(false)) { _, _, _ -> notifyDataSetChanged() }

    var onSeeAllClickListener: (() -> Unit)? by Delegates.observable(null) { _, _, _ -> notifyDataSetChanged() }

    var onBucketImageClickListener: ((BucketImage) -> Unit)? by Delegates.observable(null) { _, _, _ -> notifyDataSetChanged() }

    var onBucketClickListener: ((Bucket) -> Unit)? by Delegates.observable(null) { _, _, _ -> notifyDataSetChanged() }

    init {
        // Stable ids require getItemId to return a distinct id for every row.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is BucketsViewState.Item.NeuralNetworkItem -> -1
            is BucketsViewState.Item.BucketItem -> item.bucket.id
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is BucketsViewState.Item.NeuralNetworkItem -> NEURAL_NETWORK
            is BucketsViewState.Item.BucketItem -> BUCKET
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            NEURAL_NETWORK -> {
                // The cast holds because onCreateViewHolder builds this holder type for the same
                // view type constant.
                viewHolder as NeuralNetworkViewHolder
                viewHolder.setChoice(choice)
                viewHolder.setOnClickListener(onSeeAllClickListener)
                viewHolder.setOnBucketImageClickListener(onBucketImageClickListener)
                viewHolder.bind(items[position] as BucketsViewState.Item.NeuralNetworkItem)
            }
            BUCKET -> {
                viewHolder as BucketItemViewHolder
                viewHolder.setOnBucketClickListener(onBucketClickListener)
                viewHolder.bind((items[position] as BucketsViewState.Item.BucketItem).bucket)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NEURAL_NETWORK -> NeuralNetworkViewHolder.create(layoutInflater, parent)
            BUCKET -> BucketItemViewHolder.create(layoutInflater, parent)
            else -> throw IllegalArgumentException("Unknown view type=$viewType")
        }
    }

    companion object {
        private const val NEURAL_NETWORK = 1
        private const val BUCKET = 2
    }
}
