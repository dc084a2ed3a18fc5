package unnamed;

/*
 * Implementation of {@link BiCombiner}, that simply proxies apply() invocation to
 * the given function
 */
public final class ApplyFunction3 implements BiCombiner{
  /**
   * Every apply call is passed to this function unchanged.
   */
  public final BinaryFunction delegate;

  public ApplyFunction3(BinaryFunction function) {
    this.delegate = function;
  }

  @Override
  public final Object apply(final Object t1, final Object t2) {
    return delegate.invoke(t1, t2);
  }
}
