/*
 * Reducer for the buckets view state that returns a copy with a cleared choice.
 */
package unnamed;

public final class ResetReducer
  extends Lambda<BucketsViewState>
  implements Function1<BucketsViewState, BucketsViewState>
{
  /**
   * It is stateless, so one shared instance serves as the function.
   */
  public static final ResetReducer INSTANCE = new ResetReducer();
  
  @Override
  public final BucketsViewState invoke(BucketsViewState previousViewState)
  {
    Intrinsics.checkParameterIsNotNull(previousViewState, "previousViewState");
    // Clears the choice in the copy. previousViewState itself is left unchanged.
    return BucketsViewState.copyWithDefaults(previousViewState, false, null, null, previousViewState.getChoice().cleared(), null, false, false, 119, null);
  }
  
  public ResetReducer()
  {
    // Lambda arity is 1, matching the single state argument.
    super(1);
  }
}
