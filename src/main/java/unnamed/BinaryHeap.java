/*
 * Min-heap of Indexed nodes held in an array, where each node records its own slot so it can be
 * removed from the middle in logarithmic time. Removal moves the last element into the vacated
 * slot and restores order with siftUp or siftDown. Both sifts move elements only through swap,
 * which keeps each node's stored index matching its slot. The size field is volatile, so isEmpty
 * reads it without a lock; peek and remove hold the heap's monitor, while removeAt and the sift
 * helpers take no lock of their own.
 */
package unnamed;

/**
 * Array-backed min-heap whose nodes keep track of their own position.
 */
public final class BinaryHeap<T extends Indexed & Comparable<? super T>>
{
  /**
   * Number of live slots; valid elements occupy items[0..size-1].
   */
  public volatile int size;
  public T[] items;

  public final T peekTop()
  {
    T[] items = this.items;
    // Returns null when the array was never allocated; otherwise slot 0 holds the smallest
    // element.
    return items != null ? items[0] : null;
  }

  public final boolean isEmpty(){return size == 0;}

  public final synchronized T peek(){return peekTop();}

  public final synchronized boolean remove(T node)
  {
    Intrinsics.checkParameterIsNotNull(node, "node");
    // A node with no parent is treated as not in this heap, so the call is a no-op returning
    // false.
    if (node.getParent() == null)
      return false;
    int index = node.getIndex();
    if (index < 0)
      throw new IllegalStateException("Check failed.");
    removeAt(index);
    return true;
  }

  public final T removeAt(int index)
  {
    if (!(this.size > 0))
      throw new IllegalStateException("Check failed.");
    T[] items = this.items;
    if (items == null) {
      Intrinsics.throwNpe();
    }
    this.size -= 1;
    // Removing the last slot needs no reordering; otherwise the last element is swapped in, e.g.
    // size 5 removing index 1 swaps slots 1 and 4 and then compares the new slot 1 against slot 0.
    if (index < this.size)
    {
      swap(index, this.size);
      int parent = (index - 1) / 2;
      if (index > 0)
      {
        T current = items[index];
        if (current == null) {
          Intrinsics.throwNpe();
        }
        T parentItem = items[parent];
        if (parentItem == null) {
          Intrinsics.throwNpe();
        }
        // A moved-in element smaller than its parent can only go up, otherwise it may need to go
        // down.
        if (current.compareTo(parentItem) < 0)
        {
          swap(index, parent);
          siftUp(parent);
        }
        else
        {
          siftDown(index);
        }
      }
      else
      {
        siftDown(index);
      }
    }
    // After the swap, the node being removed sits at the old last slot.
    T removed = items[this.size];
    if (removed == null) {
      Intrinsics.throwNpe();
    }
    if (removed.getParent() != this)
      throw new IllegalStateException("Check failed.");
    removed.addChild(null);
    // Index -1 marks the node as detached; remove throws on a negative index only when the node
    // still reports a parent.
    removed.setIndex(-1);
    items[this.size] = null;
    return removed;
  }

  public final void siftDown(int index)
  {
    while (true)
    {
      // Children of index i are 2i+1 and 2i+1+1, e.g. index 1 has children 3 and 4.
      int child = index * 2 + 1;
      if (child >= size) {
        return;
      }
      T[] items = this.items;
      if (items == null) {
        break;
      }
      int right = child + 1;
      if (right < size)
      {
        T rightItem = items[right];
        if (rightItem == null) {
          Intrinsics.throwNpe();
        }
        T leftItem = items[child];
        if (leftItem == null) {
          Intrinsics.throwNpe();
        }
        // Picks the smaller child so the swapped-up element is no larger than its new sibling.
        if (rightItem.compareTo(leftItem) < 0) {
          child = right;
        }
      }
      T current = items[index];
      if (current == null) {
        Intrinsics.throwNpe();
      }
      T childItem = items[child];
      if (childItem == null) {
        Intrinsics.throwNpe();
      }
      // Stops once the parent is no larger than its smaller child; equal keys do not move.
      if (current.compareTo(childItem) <= 0) {
        return;
      }
      swap(index, child);
      index = child;
    }
    Intrinsics.throwNpe();
  }

  public final void siftUp(int index)
  {
    while (index > 0)
    {
      T[] items = this.items;
      if (items == null) {
        Intrinsics.throwNpe();
      }
      // Integer division gives the parent, e.g. index 4 and index 3 both map to 1.
      int parent = (index - 1) / 2;
      T parentItem = items[parent];
      if (parentItem == null) {
        Intrinsics.throwNpe();
      }
      T current = items[index];
      if (current == null) {
        Intrinsics.throwNpe();
      }
      if (parentItem.compareTo(current) <= 0) {
        return;
      }
      swap(index, parent);
      index = parent;
    }
  }

  public final void swap(int first, int second)
  {
    T[] items = this.items;
    if (items == null) {
      Intrinsics.throwNpe();
    }
    T secondItem = items[second];
    if (secondItem == null) {
      Intrinsics.throwNpe();
    }
    T firstItem = items[first];
    if (firstItem == null) {
      Intrinsics.throwNpe();
    }
    items[first] = secondItem;
    items[second] = firstItem;
    // Updating both stored indexes keeps getIndex valid for later remove calls.
    secondItem.setIndex(first);
    firstItem.setIndex(second);
  }
}
