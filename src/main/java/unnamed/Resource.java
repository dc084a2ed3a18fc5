package unnamed;

/** Wraps a resource of a particular type. */
public interface Resource<Z> {

  /** Returns the wrapped resource. */
  Z get();

  /**
   * Size of the wrapped resource as reported by each implementation.
   */
  int getSize();

  void recycle();
}
