/*
 * Continuation for restricted suspension: its context is always EmptyCoroutineContext, and
 * construction rejects a completion that has any other context.
 */
package unnamed;

public abstract class RestrictedContinuation
  extends BaseContinuation
{
  public RestrictedContinuation(SuspendContinuation<Object> completion)
  {
    super(completion);
    // A null completion is accepted without the check.
    if ((completion != null) && (!(completion.getContext() == EmptyCoroutineContext.INSTANCE))) {
      throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
  }
  
  @Override
  public TaskContext getContext()
  {
    return EmptyCoroutineContext.INSTANCE;
  }
}
