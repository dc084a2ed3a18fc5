/*
 * Wraps a non-null array in an ArrayIterator, which yields the array's elements in order.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterators {
   public static final <T> Iterator<T> iteratorOf(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return new ArrayIterator<>(array);
   }
}
