/*
 * Produces a value of type T on demand, taking no input.
 */
package unnamed;

public abstract interface Supplier<T>
{
  public abstract T get();
}
