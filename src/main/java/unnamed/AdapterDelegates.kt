/*
 * Property delegates that hold an adapter's list and hand the old and new lists to an updater on
 * every assignment. The updater is usually diffUpdater, so DiffUtil sends only the changed rows.
 * itemsDefault builds the same delegate over the project's own property types, for Java callers.
 * Each delegate object holds its own list, so one delegate serves one property.
 */
package unnamed

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Item list properties of the gallery's adapters: setting the list tells the adapter what changed
 * through DiffUtil.
 */
object AdapterDelegates {

    fun <T : Any> items(updater: (RecyclerView.Adapter<*>, List<T>, List<T>) -> kotlin.Unit): ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> =
        object : ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> {
            private var items: List<T> = emptyList()

            override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): List<T> = items

            override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: List<T>) {
                val old = items
                // The new list is stored before the updater runs, so adapter callbacks made during
                // the dispatch already read it.
                items = value
                updater(thisRef, old, value)
            }
        }

    /**
     * Diffs with move detection on, which is diffUpdater's default.
     */
    fun <T : Any> items(diffCallback: DiffUtil.ItemCallback<T>): ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> =
        items(diffUpdater(diffCallback))

    /**
     * The same item list property for the Java adapters: it starts at [initial], or empty when bit 1
     * of [mask] is set, and hands old and new lists to [updater] on each set.
     */
    @JvmStatic
    fun <T : Any> itemsDefault(
        delegates: AdapterDelegates, initial: List<T>?, updater: (RecyclerView.Adapter<*>, List<T>, List<T>) -> kotlin.Unit,
        mask: Int, marker: Any?
    ): unnamed.ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> =
        object : unnamed.ReadWriteProperty<RecyclerView.Adapter<*>, List<T>> {
            // With bit 1 set, the list starts empty whatever initial is. With it clear, a null
            // initial fails here at creation because of the !!.
            private var items: List<T> = if (mask and 1 != 0) emptyList() else initial!!

            override fun getValue(thisRef: RecyclerView.Adapter<*>, property: unnamed.KProperty<*>): List<T> = items

            override fun setValue(thisRef: RecyclerView.Adapter<*>, property: unnamed.KProperty<*>, value: List<T>) {
                val old = items
                items = value
                updater(thisRef, old, value)
            }
        }
}

/** Dispatches the difference of two lists, as the callback tells items apart, to the adapter. */
fun <T : Any> diffUpdater(callback: DiffUtil.ItemCallback<T>, detectMoves: Boolean = true): (RecyclerView.Adapter<*>, List<T>, List<T>) -> kotlin.Unit =
    { adapter, old, new ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // DiffUtil reads both captured lists by position on the calling thread. That thread
            // should be the main thread, because dispatchUpdatesTo notifies the adapter.
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                callback.areItemsTheSame(old[oldPosition], new[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                callback.areContentsTheSame(old[oldPosition], new[newPosition])
        }, detectMoves).dispatchUpdatesTo(adapter)
    }

/** An item callback whose items are the same when [same] says so; contents compare by equality. */
fun <T : Any> diffCallback(same: (T, T) -> Boolean): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)

    // Same item with equal contents gives no notification. Same item with unequal contents, such
    // as the same id with a new name, gives a change for that row.
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
