/*
 * A reducer that turns a previous image-load state into a new one carrying the flag it was built
 * with.
 */
package unnamed;

public final class AutoFocusReducer
  extends Lambda<ImagesLoadState.LoadState>
  implements Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>
{
  /**
   * Captured once; every invoke call uses this same value.
   */
  public final boolean flag;
  
  @Override
  public final ImagesLoadState.LoadState invoke(ImagesLoadState.LoadState previousState)
  {
    Intrinsics.checkParameterIsNotNull(previousState, "previousState");
    // Returns a copy of the previous state with flag passed as the second field. previousState is
    // never mutated.
    return ImagesLoadState.LoadState.copy$default(previousState, false, this.flag, false, false, false, null, null, 0L, 0L, 509, null);
  }
  
  public AutoFocusReducer(boolean flag)
  {
    // super(1) gives one, matching invoke's single parameter.
    super(1);
    this.flag = flag;
  }
}
