/*
 * Callback receiving a lifecycle owner, an event, a success flag and a MethodCallsLogger.
 */
package unnamed;

import android.arch.lifecycle.MethodCallsLogger;

public interface ResultCallback5 {
  void onResult(LifecycleOwner container, Lifecycle2.Event action, boolean success, MethodCallsLogger result);
}
