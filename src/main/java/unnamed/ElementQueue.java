/*
 * A SimpleQueue that redeclares poll to return the next element of type T.
 */
package unnamed;

public interface ElementQueue<T> extends SimpleQueue<T> {
  @Override
  T poll();
}
