/*
 * A Runnable that carries one subscriber-executor entry and one event, so the pair can be handed
 * over as a single task. run delivers the event through EventBus.dispatchToSubscriber.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Hands one event to one subscriber, on the subscriber's executor.
 */
public final class DispatchTask implements Runnable {
    public final Map.Entry<ResultCallback4<Object>, Executor> entry;
    public final CallbackResult<?> event;

    public DispatchTask(Map.Entry<ResultCallback4<Object>, Executor> entry, CallbackResult<?> event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable create(Map.Entry<ResultCallback4<Object>, Executor> entry, CallbackResult<?> event) {
        // Returns the task typed as a plain Runnable, ready to submit.
        return new DispatchTask(entry, event);
    }

    @Override
    public void run() {
        EventBus.dispatchToSubscriber(entry, event);
    }
}
