/*
 * Singleton Kotlin property reference to SyncState.isRunning: get casts the receiver to SyncState
 * and returns its flag, while name, owner and signature serve reflection.
 */
package unnamed;

public final class IsRunningProperty
  extends PropertyReference1
{
  public static final KProperty1 INSTANCE = new IsRunningProperty();
  
  @Override
  public Object get(Object receiver)
  {
    return ((SyncState)receiver).isRunning();
  }
  
  @Override
  public String getName()
  {
    return "isRunning";
  }
  
  @Override
  public KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(SyncState.class);
  }
  
  @Override
  public String getSignature()
  {
    return "isRunning()Z";
  }
}
