/*
 * Reuses objects through a bounded queue and creates new ones when the queue is empty.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool2<T extends Poolable> {
  public final Queue<T> pool = ItemUtils.createQueue(20);

  public abstract T create();

  public T acquire() {
    T p = (T) this.pool.poll();
    return p == null ? this.create() : p;
  }

  public void release(T p) {
    // When 20 objects are already held, the released object is dropped.
    if (this.pool.size() < 20) {
      this.pool.offer(p);
    }
  }
}
