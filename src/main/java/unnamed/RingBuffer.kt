package unnamed

/**
 * A growable ring buffer.
 */
class RingBuffer<T : Any> {
    private var head = 0
    private var tail = 0
    private var elements: Array<Any?> = arrayOfNulls<Any>(16) // 16 - initial size

    /**
     * Adds element to end of this ring buffer
     */
    fun add(element: T) {
        elements[tail] = element
        // Masking with size - 1 wraps the index only because the capacity is always a power of
        // two: 16, then doubled.
        tail = (tail + 1) and (elements.size - 1)//increment
        if (tail == head) {
            // A full buffer would make tail equal head, which poll reads as empty, so it grows at
            // once.
            grow()
        }
    }

    /**
     * Doubles the capacity and moves the elements so that they start at index 0.
     */
    fun grow() {
        val n = elements.size
        val new = arrayOfNulls<Any>(n shl 1) //current size * 2

        // Oldest elements first: copies head..n-1, then the wrapped part 0..head-1 after them.
        System.arraycopy(elements, head, new, 0, n - head)

        System.arraycopy(elements, 0, new, n - head, head)
        elements = new
        head = 0
        // The old array was full, so n elements now sit at 0..n-1 and the next free slot is n.
        tail = n
    }


    fun poll(): T? {
        if (head == tail) {
            return null
        }
        val e = elements[head]
        // Clears the slot so the buffer holds no reference to a polled element.
        elements[head] = null
        head = ((head + 1) and (elements.size - 1))
        @Suppress("UNCHECKED_CAST")
        return e as T
    }


    fun clear() {
        head = 0
        tail = 0
        elements = arrayOfNulls(elements.size)
    }
}
