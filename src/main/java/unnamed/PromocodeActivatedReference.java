/*
 * Kotlin zero-argument function reference named isPromocodeActivated and bound to an interactor;
 * invoke returns the interactor's hasActiveCodes result as a boxed Boolean.
 */
package unnamed;

public final class PromocodeActivatedReference
  extends FunctionReference
  implements Function0
{
  @Override
  public Object invoke()
  {
    return isPromocodeActivated2();
  }
  
  public PromocodeActivatedReference(PromocodeInteractor interactor)
  {
    // Arity 0; the interactor becomes the receiver that isPromocodeActivated2 uses.
    super(0, interactor);
  }
  
  /**
   * Name, owner and signature describe the target to Kotlin reflection.
   */
  @Override
  public final String getName()
  {
    return "isPromocodeActivated";
  }
  
  @Override
  public final KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(PromocodeInteractor.class);
  }
  
  @Override
  public final String getSignature()
  {
    return "isPromocodeActivated()Z";
  }
  
  public final boolean isPromocodeActivated2()
  {
    // Runs through the interactor's static hasActiveCodes accessor, using the bound receiver.
    return PromocodeInteractor.access$hasActiveCodes((PromocodeInteractor)this.receiver);
  }
}
