/*
 * Coroutine context element holding a name; equality, hashCode and toString all use name2, and the
 * nested Key is the context key type.
 */
package unnamed;

public final class CoroutineName
  extends AbstractContextElement
{
  public static final Key Companion = new Key(null);
  
  public String name2;
  
  public final String getName()
  {
    return this.name2;
  }
  
  @Override
  public String toString()
  {
    return "CoroutineName(" + this.name2 + ")";
  }
  
  @Override
  public boolean equals(Object other)
  {
    return (this == other) || (((other instanceof CoroutineName)) && (Intrinsics.areEqual(this.name2, ((CoroutineName)other).name2)));
  }
  
  @Override
  public int hashCode()
  {
    String name = this.name2;
    // A null name hashes to 0, consistent with areEqual treating two nulls as equal.
    return name != null ? name.hashCode() : 0;
  }
  
  protected CoroutineName()
  {
    super(null);
  }
  
  public static final class Key
    implements TaskContext.ContextKey<CoroutineName>
  {
    public Key() {}
    
    public Key(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
