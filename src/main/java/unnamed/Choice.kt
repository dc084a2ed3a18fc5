/*
 * Immutable selection model. Every change returns a new Choice, which setSelected builds from the
 * current items and the multiple flag. As data classes, choices with equal contents are equal, so
 * SingleChoice(true) and SingleChoice(false) differ.
 */
package unnamed

/**
 * What the user has picked: nothing yet (SingleChoice, whose flag tells whether several items may
 * be picked), one item (ItemChoice) or several (MultipleChoice).
 */
sealed class Choice<T> {
    /**
     * True for MultipleChoice and for a SingleChoice built with true; an ItemChoice is always
     * false.
     */
    abstract val isMultiple: Boolean

    abstract fun contains(item: T): Boolean

    abstract fun size(): Int

    fun isAnySelected(): Boolean = size() > 0

    /** This choice, or [item] picked (or not) when nothing is picked yet. */
    fun withDefault(item: T, selected: Boolean): Choice<T> = if (isAnySelected()) this else setSelected(item, selected)

    /** Nothing picked, keeping whether several items may be picked. */
    fun cleared(): Choice<T> = SingleChoice(isMultiple)

    /**
     * Picks or drops [item]. In single mode a new pick replaces the previous one; in multiple mode
     * the items are kept in the order they were picked.
     */
    fun setSelected(item: T, selected: Boolean): Choice<T> {
        // The current picks as a set: none, the one item, or all items.
        val items = when (this) {
            is SingleChoice -> emptySet()
            is ItemChoice -> setOf(this.item)
            is MultipleChoice -> this.items
        }
        // In single mode with A picked, selecting B gives {B}; in multiple mode, {A} gives {A, B}.
        // Dropping an item that is not picked leaves the set unchanged.
        val updated = if (selected) {
            if (isMultiple) items.plus(item) else setOf(item)
        } else {
            items.minus(item)
        }
        // An empty result goes back to SingleChoice with the same flag. In multiple mode even a
        // single remaining item stays a MultipleChoice; single mode wraps its only item.
        return when {
            updated.isEmpty() -> SingleChoice(isMultiple)
            isMultiple -> MultipleChoice(updated)
            else -> ItemChoice(updated.first())
        }
    }

    data class SingleChoice<T>(override val isMultiple: Boolean) : Choice<T>() {
        override fun contains(item: T): Boolean = false

        override fun size(): Int = 0
    }

    data class ItemChoice<T>(val item: T) : Choice<T>() {
        /** The name the album list's state reducer and the languages screen read. */
        val selectedItem: T
            get() = item

        override val isMultiple: Boolean
            get() = false

        override fun contains(item: T): Boolean = this.item == item

        override fun size(): Int = 1
    }

    data class MultipleChoice<T>(val items: Set<T>) : Choice<T>() {
        /** The name the album list's state reducer and the languages screen read. */
        val selectedItems: Set<T>
            get() = items

        override val isMultiple: Boolean
            get() = true

        override fun contains(item: T): Boolean = items.contains(item)

        override fun size(): Int = items.size
    }
}
