package unnamed;

/*
 * Implementation of {@link BiCombiner}, that simply proxies apply() invocation to
 * the given function
 */
public final class ApplyFunction3 implements BiCombiner{
  /**
   * Every apply call is passed to this function unchanged.
   */
  public final Function2 delegate;

  public ApplyFunction3(Function2 function) {
    this.delegate = function;
  }

  @Override
  public final Object apply(final Object t1, final Object t2) {
    return delegate.invoke(t1, t2);
  }
}
