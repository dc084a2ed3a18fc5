/*
 * Hands out a view-property transition only when no error is visible and loading is continuing. It
 * builds that transition once and reuses it, and every other case gets the no-op transition.
 */
package unnamed;

public class DelayedRequestFactory<R> implements TransitionFactory<R> {
  public final ViewPropertyTransition.Animator factory;
  public Transition3<R> cachedRequest;

  public DelayedRequestFactory(ViewPropertyTransition.Animator factory) {
    this.factory = factory;
  }

  @Override
  public Transition3<R> create(boolean errorVisible, boolean continuing) {
    if (!errorVisible && continuing) {
      if (cachedRequest == null) {
        cachedRequest = new ViewPropertyTransition<R>(factory);
      }
      return cachedRequest;
    } else {
      return NoOpDecider.getNoOpTransition();
    }
  }
}
