/*
 * Class container for a plain Java class, used without Kotlin reflection: the module name is
 * stored, while equality, hashing and toString depend only on the class.
 */
package unnamed;

public final class PureClassReference
  implements ClassContainer
{
  public final Class<?> jClass;
  public final String moduleName;
  
  public PureClassReference(Class<?> jClass, String moduleName)
  {
    Intrinsics.checkParameterIsNotNull(jClass, "jClass");
    Intrinsics.checkParameterIsNotNull(moduleName, "moduleName");
    this.jClass = jClass;
    this.moduleName = moduleName;
  }
  
  @Override
  public Class<?> getJClass()
  {
    return this.jClass;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Two references to the same class with different module names are equal.
    return ((other instanceof PureClassReference)) && (Intrinsics.areEqual(getJClass(), ((PureClassReference)other).getJClass()));
  }
  
  @Override
  public int hashCode()
  {
    return getJClass().hashCode();
  }
  
  @Override
  public String toString()
  {
    return getJClass().toString() + " (Kotlin reflection is not available)";
  }
}
