/*
 * Each test invokes the function once.
 */
package unnamed;

/**
 * Adapts a [Function1] returning Boolean to [Predicate2].
 */
public final class PredicateAdapter implements Predicate2 {
  public final Function1 function;

  public PredicateAdapter(final Function1 function) {
    this.function = function;
  }

  @Override
  public final boolean test(final Object t) {
    Object result = this.function.invoke(t);
    // A null result fails with NullPointerException on unboxing, and a non-Boolean result fails
    // with ClassCastException.
    return (Boolean) result;
  }
}
