/*
 * Base for options that produce a Completable when invoked, carrying an enabled flag and a
 * priority.
 */
package unnamed;

public abstract class FlagOption
  implements Function0<Completable>, Ranked
{
  public final boolean enabled;
  public final int priority;
  
  public FlagOption(int priority, boolean enabled)
  {
    this.priority = priority;
    this.enabled = enabled;
  }
  
  public final boolean isEnabled()
  {
    return this.enabled;
  }
  
  public final int getPriority()
  {
    return this.priority;
  }
  
  /**
   * Migrations sort by the version they lead to.
   */
  @Override
  public Comparable getSortKey()
  {
    // The int priority is boxed to an Integer, so ordering is plain numeric.
    return this.priority;
  }
}
