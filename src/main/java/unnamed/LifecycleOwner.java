/*
 * Lets an implementation hand out its Lifecycle2 through getLifecycle.
 */
package unnamed;

public interface LifecycleOwner {
  Lifecycle2 getLifecycle();
}
