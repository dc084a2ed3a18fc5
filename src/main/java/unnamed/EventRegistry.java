package unnamed;

import java.util.concurrent.Executor;

/**
 * Registers subscribers for an event type, on a given executor or on the registry's default one.
 */
public interface EventRegistry {
    <T> void subscribe(Class<T> type, Executor executor, ResultCallback4<? super T> subscriber);

    <T> void subscribe(Class<T> type, ResultCallback4<? super T> subscriber);
}
