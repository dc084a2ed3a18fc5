/*
 * Creates an ObserverBinding for a class and keeps every binding it creates in one HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ObserverRegistry {

    public Set<ObserverBinding> observers = new HashSet<>();

    /**
     * Returns the live set, so callers that modify it change the registry itself.
     */
    public Set<ObserverBinding> getObservers() {
        return observers;
    }

    public <T> ObserverBinding<T> createObserver(Class<T> type) {
        ObserverBinding<T> observer = new ObserverBinding<>(type);
        observers.add(observer);
        return observer;
    }
}
