/*
 * Keeps key-value entries in insertion order as a doubly linked list of Node objects, found by
 * linear scans that compare keys with equals. Entries are fixed once added: putIfAbsent never
 * replaces a value, and Node.setValue throws. Each iterator handed out is registered in a weak
 * map, and remove notifies every registered one before unlinking the node, so an iterator can step
 * past a removed entry while that entry's links are still intact. The ascending and descending
 * iterators walk a span fixed at creation, while safeIterator reads the live list.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class InsertionOrderMap<K, V> implements Iterable<Map.Entry<K, V>>
{
    /**
     * First and last nodes; appendNode and remove keep both null exactly when size is 0.
     */
    public InsertionOrderMap.Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Keys are held weakly, so an iterator nobody references drops out after garbage collection
     * and stops getting removal callbacks; each stored value is false.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators;
    public int size;

    public InsertionOrderMap()
    {
        this.iterators = new WeakHashMap<>();
        this.size = 0;
    }

    /**
     * Static accessor ForwardIterator uses to read the head as it is at call time.
     */
    public static Node getHead(InsertionOrderMap map)
    {
        return map.head;
    }

    public Map.Entry<K, V> firstEntry()
    {
        return head;
    }

    public Map.Entry<K, V> lastEntry()
    {
        return tail;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator()
    {
        // Walks from the tail back to the head, using both ends as they are at this call.
        final DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InsertionOrderMap)) {
            return false;
        }
        final InsertionOrderMap map = (InsertionOrderMap)o;
        // Equal maps need the same entries in the same order: {a=1, b=2} and {b=2, a=1} differ,
        // since entries are compared pairwise by Node.equals on key and value.
        if (size() != map.size()) {
            return false;
        }
        final Iterator<Map.Entry<K, V>> iterator = this.iterator();
        final Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator.hasNext() && iterator2.hasNext()) {
            final Map.Entry entry = iterator.next();
            final Map.Entry<K, V> entry2 = iterator2.next();
            if (!(entry == null && entry2 == null) && (entry == null || !entry.equals(entry2))) {
                return false;
            }
        }
        return !iterator.hasNext() && !iterator2.hasNext();
    }

    /**
     * Has no fixed end node, so entries appended while it is in use are still returned.
     */
    public InsertionOrderMap<K, V>.ForwardIterator safeIterator()
    {
        final ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * An existing key keeps its old value, which is returned; only an absent key is appended, and
     * then null is returned.
     */
    public V putIfAbsent(final K k, final V v)
    {
        final Node<K, V> node = findNode(k);
        if (node != null) {
            return node.value;
        }
        this.appendNode(k, v);
        return null;
    }


    @Override
    public Iterator<Map.Entry<K, V>> iterator()
    {
        // The end is fixed to the tail at this call, so entries appended later are not reached
        // once the walk passes the old tail.
        final AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public V remove(final K k)
    {
        final Node<K, V> node = this.findNode(k);
        if (node == null) {
            return null;
        }
        --this.size;
        // Listeners run before unlinking because their callbacks follow node.prev and node.next to
        // step around the removed node.
        if (!iterators.isEmpty()) {
            for (final RemovalListener removalListener : iterators.keySet()) {
                removalListener.onNodeRemoved(node);
            }
        }
        if (node.prev != null) {
            node.prev.next = node.next;
        }
        else {
            this.head = node.next;
        }
        if (node.next != null) {
            node.next.prev = node.prev;
        }
        else {
            this.tail = node.prev;
        }
        // Cleared after unlinking so the removed node no longer points into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    public int size()
    {
        return size;
    }

    @Override
    public String toString()
    {
        // Gives the entries in order as key=value, e.g. [a=1, b=2], or [] when empty.
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        final Iterator<Map.Entry<K, V>> iterator = this.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public Node<K, V> findNode(final K obj)
    {
        Node<K, V> node;
        // Stops at the first node whose key equals obj, or at null past the tail; the stored key's
        // equals is called with obj as its argument.
        for (node = head; node != null && !node.key.equals(obj); node = node.next) {
        }
        return node;
    }

    /**
     * Appends without checking for an existing key, so calling it directly can store a duplicate
     * key; putIfAbsent does that check first.
     */
    public Node<K, V> appendNode(final K k, final V v)
    {
        final Node node = new Node(k, v);
        ++this.size;
        // On an empty list the new node becomes both head and tail.
        if (tail == null) {
            head = node;
            tail = head;
            return node;
        }
        tail.next = node;
        node.prev = tail;
        tail = node;
        return node;
    }

    /**
     * Shared walk for the fixed-span iterators: next is the node the following call returns, last
     * is the node where the walk stops, and forward and backward set the direction.
     */
    private abstract static class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V>
    {
        public InsertionOrderMap.Node<K, V> next;
        public InsertionOrderMap.Node<K, V> last;

        public NodeIterator(final InsertionOrderMap.Node<K, V> next, final InsertionOrderMap.Node<K, V> last)
        {
            this.last = last;
            this.next = next;
        }

        // Steps one node in the iteration direction.
        public abstract InsertionOrderMap.Node<K, V> forward(final InsertionOrderMap.Node<K, V> p0);

        // Steps one node against the iteration direction.
        public abstract InsertionOrderMap.Node<K, V> backward(final InsertionOrderMap.Node<K, V> p0);

        /**
         * Gives null once next is the end node or the end has been cleared, otherwise the node one
         * step onward.
         */
        public final InsertionOrderMap.Node<K, V> advance()
        {
            if (next == this.last || this.last == null) {
                return null;
            }
            return this.forward(next);
        }

        /**
         * If the removed node is both the end and next, the walk is over and both are cleared;
         * otherwise a removed end moves one step back and a removed next is skipped. Example:
         * ascending over A, B, C with next at B; removing C moves last to B, so B is still
         * returned and then iteration stops.
         */
        @Override
        public void onNodeRemoved(final InsertionOrderMap.Node<K, V> node)
        {
            if (this.last == node && node == next) {
                this.last = (next = null);
            }
            if (this.last == node) {
                this.last = this.backward(last);
            }
            if (this.next == node) {
                this.next = this.advance();
            }
        }

        @Override
        public boolean hasNext()
        {
            return this.next != null;
        }

        @Override
        public Map.Entry<K, V> next()
        {
            // Once hasNext is false this returns null.
            final InsertionOrderMap.Node<K, V> next = this.next;
            this.next = this.advance();
            return next;
        }
    }

    /**
     * Head-to-tail walk: forward follows next links, backward follows prev links.
     */
    static class AscendingIterator<K, V> extends NodeIterator<K, V>
    {
        public AscendingIterator(final InsertionOrderMap.Node<K, V> node, final InsertionOrderMap.Node<K, V> node2)
        {
            super(node, node2);
        }

        @Override
        public InsertionOrderMap.Node<K, V> backward(final InsertionOrderMap.Node<K, V> node)
        {
            return node.prev;
        }

        @Override
        public InsertionOrderMap.Node<K, V> forward(final InsertionOrderMap.Node<K, V> node)
        {
            return node.next;
        }
    }

    /**
     * Mirror of AscendingIterator, started at the tail and ending at the head, so forward follows
     * prev links.
     */
    private static class DescendingIterator<K, V> extends NodeIterator<K, V>
    {
        public DescendingIterator(final InsertionOrderMap.Node<K, V> node, final InsertionOrderMap.Node<K, V> node2)
        {
            super(node, node2);
        }

        @Override
        public InsertionOrderMap.Node<K, V> backward(final InsertionOrderMap.Node<K, V> node)
        {
            return node.next;
        }

        @Override
        public InsertionOrderMap.Node<K, V> forward(final InsertionOrderMap.Node<K, V> node)
        {
            return node.prev;
        }
    }

    /**
     * Key and value are final, so an entry never changes after insertion; prev and next are
     * maintained only by appendNode and remove.
     */
    static class Node<K, V> implements Map.Entry<K, V>
    {
        public final K key;
        public final V value;
        public InsertionOrderMap.Node<K, V> prev;
        public InsertionOrderMap.Node<K, V> next;

        public Node(final K key, final V value)
        {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(final Object o)
        {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            final InsertionOrderMap.Node node = (InsertionOrderMap.Node)o;
            // Calls equals on this node's key and value, so a null key or value here throws
            // NullPointerException.
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @Override
        public K getKey()
        {
            return this.key;
        }

        @Override
        public V getValue()
        {
            return this.value;
        }

        @Override
        public V setValue(final V v)
        {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString()
        {
            return key + "=" + value;
        }
    }

    /**
     * Tracks the node last returned rather than the next one, reading head and next links at call
     * time; first means nothing has been returned yet or the walk restarts at the head.
     */
    private class ForwardIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V>
    {
        public Node<K, V> current;
        public boolean first;

        public ForwardIterator()
        {
            super();
            this.first = true;
        }

        /**
         * Example: over A, B, C with current at B, removing B sets current to A, so next() then
         * returns C. Removing the head while it is current sets first again, and next() restarts
         * at the new head.
         */
        @Override
        public void onNodeRemoved(final Node<K, V> node)
        {
            if (node == current) {
                this.current = this.current.prev;
                this.first = (this.current == null);
            }
        }

        @Override
        public boolean hasNext()
        {
            if (this.first) {
                return InsertionOrderMap.getHead(InsertionOrderMap.this) != null;
            }
            // Reads the live next link, so a node appended after current is still reported.
            return this.current != null && this.current.next != null;
        }

        @Override
        public Map.Entry<K, V> next()
        {
            if (this.first) {
                this.first = false;
                this.current = InsertionOrderMap.getHead(InsertionOrderMap.this);
            }
            else {
                this.current = ((this.current != null) ? this.current.next : null);
            }
            return this.current;
        }
    }

    /**
     * Called by remove on each registered iterator with the node about to be unlinked.
     */
    interface RemovalListener<K, V>
    {
        void onNodeRemoved(final InsertionOrderMap.Node<K, V> p0);
    }
}
