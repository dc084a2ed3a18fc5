/*
 * Adapts the architecture components' LifecycleRegistry to the Lifecycle2 type. Events are handed
 * to the wrapped registry, which moves the state and notifies observers. Every query and observer
 * change also goes to that registry.
 */
package unnamed;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;

/**
 * A lifecycle moved by the events its owner hands in; observers are kept and told by the
 * architecture components' registry.
 */
public class LifecycleRegistry2 extends Lifecycle2 {
    /** Held here because the registry keeps its owner only weakly. */
    public final android.arch.lifecycle.LifecycleOwner registryOwner = () -> LifecycleRegistry2.this;
    /**
     * Must be initialized after registryOwner, because it reads that field; the declaration order
     * matters here.
     */
    public final LifecycleRegistry registry = new LifecycleRegistry(registryOwner);

    public LifecycleRegistry2(LifecycleOwner owner) {
    }

    public void handleLifecycleEvent(Event event) {
        // Moves the registry's state by the event, and the registry notifies the observers added
        // through addObserver.
        registry.handleLifecycleEvent(event);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Observers live only in the registry, so adding and removing both go through it.
        registry.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        registry.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return registry.getCurrentState();
    }
}
