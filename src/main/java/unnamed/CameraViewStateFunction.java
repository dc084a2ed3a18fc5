/*
 * Wraps the presenter's showViewState as a Kotlin one-argument function reference: invoke casts
 * the value to ScreenState, forwards it and returns Unit.
 */
package unnamed;

public final class CameraViewStateFunction
  extends FunctionReference
  implements Function1
{
  @Override
  public Object invoke(Object viewState)
  {
    renderViewState((ScreenState)viewState);
    return Unit.INSTANCE;
  }
  
  /**
   * Arity 1; the presenter becomes the bound receiver that renderViewState calls.
   */
  public CameraViewStateFunction(CameraPresenter presenter)
  {
    super(1, presenter);
  }
  
  /**
   * Name, owner and signature describe the referenced member to Kotlin reflection.
   */
  @Override
  public final String getName()
  {
    return "showViewState";
  }
  
  @Override
  public final KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(CameraPresenter.class);
  }
  
  @Override
  public final String getSignature()
  {
    return "showViewState(Lcom/mitavik/mobile/bcr/ui/presentation/camera/CameraViewState;)V";
  }
  
  public final void renderViewState(ScreenState p1)
  {
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    ((CameraPresenter)this.receiver).showViewState(p1);
  }
}
