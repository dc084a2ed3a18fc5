/*
 * Hands out the shared SuspendState.COROUTINE_SUSPENDED marker through a static accessor.
 */
package unnamed;

public class CoroutineSuspension extends CoroutineBase {
    public static final Object coroutineSuspended() {
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
