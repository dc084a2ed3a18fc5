/*
 * Adapts a list to a spinner-style BaseAdapter through view holders that are stored in each row
 * view's tag. getView and getDropDownView follow the same path. Each reuses the holder found on
 * convertView, or else creates one with the plain or the detailed factory. It then binds the
 * holder with the matching hook and tags the returned view with it, so the next recycle finds the
 * holder again.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter (for spinners) over a list of items whose rows are view holders: the closed
 * view binds through [onBindViewHolderPayload], the drop-down rows through
 * [onViewRecycledOrAttached]. Setting [items] refreshes the list.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : BaseAdapter() {

    /**
     * Assigning a new list always calls notifyDataSetChanged, even when it is equal to the old
     * one; changing the old list in place does not notify.
     */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun onBindViewHolderPayload(viewHolder: VH, position: Int, viewType: Int)

    abstract fun onViewRecycledOrAttached(viewHolder: VH, position: Int, viewType: Int)

    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun createViewHolderDetailed(parent: ViewGroup, viewType: Int): VH

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        // A convertView that is null or has no tag yields null here, so a fresh holder is created
        // for it.
        val holder = holderOf(convertView) ?: createViewHolder(parent, viewType)
        onBindViewHolderPayload(holder, position, viewType)
        return holder.itemView.also { it.tag = holder }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        val holder = holderOf(convertView) ?: createViewHolderDetailed(parent, viewType)
        onViewRecycledOrAttached(holder, position, viewType)
        return holder.itemView.also { it.tag = holder }
    }

    @Suppress("UNCHECKED_CAST")
    private fun holderOf(convertView: View?): VH? = convertView?.tag as? VH
}
