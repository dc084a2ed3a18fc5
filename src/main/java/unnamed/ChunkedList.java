/*
 * Appends values into a chain of fixed-size arrays and walks them in order until a check says
 * stop. Each chunk holds chunkSize values plus one last slot that links to the next chunk. tail
 * and tailCount mark where the next add goes.
 */
package unnamed;

public class ChunkedList<T> {

  public int tailCount;
  public final int chunkSize;
  public final Object[] head;
  public Object[] tail;

  public ChunkedList(int chunkSpan) {
    chunkSize = chunkSpan;
    // For example, chunkSize 4 gives 5 slots: indexes 0 to 3 hold values and index 4 links on.
    head = new Object[chunkSize + 1];
    tail = head;
  }

  public void add(T value) {
    int count = tailCount;
    if (count == chunkSize) {
      // The last slot of a full chunk links to the next chunk.
      Object[] chunk = new Object[chunkSize + 1];
      tail[chunkSize] = chunk;
      tail = chunk;
      count = 0;
    }
    tail[count] = value;
    tailCount = count + 1;
  }

  public void forEachUntil(Check<? super T> check) {
    Object[] chunk = head;
    int size = chunkSize;
    for (; chunk != null; chunk = (Object[]) chunk[size]) {
      for (int k = 0; k < size; k++) {
        Object value = chunk[k];
        // A null slot marks the end of the filled part of the last chunk, so the walk ends there;
        // a true from check also ends it.
        if (value == null || check.test((T) value)) {
          return;
        }
      }
    }
  }

  public interface Check<T> extends Predicate2<T> {
    @Override boolean test(T instance);
  }
}
