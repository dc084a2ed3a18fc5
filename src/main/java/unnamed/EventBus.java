/*
 * Delivers events to subscribers grouped by event type, and runs each callback on that
 * subscriber's own executor. Posts made before drainPendingEvents are queued, then posted in order
 * once it runs. After that, post looks up the subscriber set for the event's type and submits one
 * DispatchTask per subscriber. Registration and lookup synchronize on the bus, while the per-type
 * maps are concurrent, so posting can iterate them without holding the lock.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements EventPoster, EventRegistry {

  public final Executor executor;
  public final Map<Class<?>, ConcurrentHashMap<ResultCallback4<Object>, Executor>> subscribersByType =
      new HashMap<>();

  /** Events posted before {@link #drainPendingEvents()} has run; null once drained. */
  public Queue<CallbackResult<?>> pendingEvents = new ArrayDeque<>();

  /**
   * Creates a new EventBus.
   *
   * @param executor Executor used for subscribers that are registered without their own executor.
   */
  public EventBus(Executor executor) {
    this.executor = executor;
  }

  /** Posts all buffered events and stops buffering new ones. */
  public final void drainPendingEvents() {
    // The queue is swapped out under the lock but posted outside it, so no dispatch is submitted
    // while the bus is locked. Setting the field to null first makes these post calls dispatch
    // instead of queueing again.
    Queue<CallbackResult<?>> drained = null;
    synchronized (this) {
      if (pendingEvents != null) {
        drained = pendingEvents;
        pendingEvents = null;
      }
    }

    if (drained != null) {
      for (CallbackResult<?> event : drained) {
        post(event);
      }
    }
  }

  public final synchronized Set<Map.Entry<ResultCallback4<Object>, Executor>> getSubscribers(
      CallbackResult<?> event) {
    // Returns a live view of the type's concurrent map, keyed by the exact class from
    // getEventType, so subscribers registered for a supertype are not matched. A type with no
    // subscribers yields an empty set.
    Map<ResultCallback4<Object>, Executor> subscribers =
        subscribersByType.get(event.getEventType());
    if (subscribers == null) {
      return Collections.emptySet();
    }

    return subscribers.entrySet();
  }

  public void post(CallbackResult<?> e) {
    Preconditions.checkNotNull(e);

    synchronized (this) {
      // buffered until drainPendingEvents() has run
      if (pendingEvents != null) {
        pendingEvents.add(e);
        return;
      }
    }

    for (final Map.Entry<ResultCallback4<Object>, Executor> entry : getSubscribers(e)) {
      Executor executor = entry.getValue();
      executor.execute(DispatchTask.create(entry, e));
    }
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, ResultCallback4<? super T> subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    if (!subscribersByType.containsKey(type)) {
      subscribersByType.put(type, new ConcurrentHashMap<>());
    }
    ConcurrentHashMap<ResultCallback4<Object>, Executor> subscribers = subscribersByType.get(type);
    // Subscribing the same callback again for a type replaces its executor rather than adding a
    // second entry.
    subscribers.put((ResultCallback4<Object>) subscriber, executor);
  }

  @Override
  public <T> void subscribe(Class<T> type, ResultCallback4<? super T> subscriber) {
    subscribe(type, executor, subscriber);
  }

  /** Hands {@code event} to the subscriber stored in {@code entry}. */
  public static void dispatchToSubscriber(
      Map.Entry<ResultCallback4<Object>, Executor> entry, CallbackResult<?> event) {
    ResultCallback4<Object> subscriber = entry.getKey();
    subscriber.onResult((CallbackResult<Object>) event);
  }

}
