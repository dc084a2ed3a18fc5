package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A LinkedHashMap that groups values with the same key.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
  /**
   * Sentinel of a circular doubly linked list. Its key is null and it is never put in keyToEntry,
   * so an empty map has head.next == head.prev == head.
   */
  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  // Unlinks the entry from its neighbours.
  public static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
    // A fresh entry points at itself, so unlinking it only rewrites its own links. The entry's own
    // prev and next are left untouched.
    LinkedEntry<K, V> oldTail = entry.prev;
    LinkedEntry<K, V> oldNext = entry.next;
    oldTail.next = oldNext;
    oldNext.prev = oldTail;
  }

  // Links the entry's neighbours back to the entry.
  public static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  // Moves the entry to the least recently used end, just before head.
  public final void makeTail(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head.prev;
    entry.next = head;
    updateEntry(entry);
  }

  // Moves the entry to the most recently used end, just after head.
  public final void makeHead(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head;
    entry.next = head.next;
    updateEntry(entry);
  }

  public void put(K key, V value) {
    // A key already present keeps its first key object. The passed key is then recycled, so the
    // caller must not use it after this call.
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      // create a new entry list (consisting of just this entry) from the key.
      entry = new LinkedEntry<>(key);
      // and put it at the tail of the {@link GroupedLinkedMap}
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      // the key was already in the map, so we don't need it
      // we reuse the exisiting key
      key.recycle();
    }
    entry.add(value);
  }

  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    // A miss still registers an entry with no values, so pop below returns null but the key stays
    // known to the map.
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.recycle();
    }
    // Moving the entry to the head even on a miss means removeLast reaches it only after older
    // groups.
    makeHead(entry);
    return entry.pop();
  }

  public V removeLast() {
    LinkedEntry<K, V> last = head.prev;

    while (!last.equals(head)) {
      // head == "MRU ... LRU"
      // ↳ last == LRU
      // ↳ iterate until a non-empty list is found
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }

      // An emptied group is dropped and its key recycled. The loop then tries the next older
      // group.
      removeEntry(last);
      keyToEntry.remove(last.key);
      last.key.recycle();

      // This is still valid after removeEntry, which changes only the neighbours' links and not
      // this entry's own.
      last = last.prev;
    }

    return null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder()
        .append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    for (LinkedEntry<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
      hadAtLeastOneItem = true;
      result.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
    }
    if (hadAtLeastOneItem) {
      // Strips the trailing ", " after the last group.
      result.delete(result.length() - 2, result.length());
    }
    return result.append(" )").toString();
  }

  /**
   * Linked entry for a List&lt;V&gt; identified by the key of this entry.
   */
  private static class LinkedEntry<K, V> {
    public final K key;
    public LinkedEntry<K, V> prev = this;
    public LinkedEntry<K, V> next = this;
    public List<V> values;

    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      this.key = key;
    }

    public V pop() {
      final int size = size();
      return size > 0 ? values.remove(size - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
