package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps every observer it creates; nothing here ever removes one.
 */
public class ObserverRegistry {

    /**
     * A HashSet, so iteration order is not creation order.
     */
    public Set<Observer> observers = new HashSet<>();

    public Set<Observer> getObservers() {
        return observers;
    }

    public <T> Observer<T> createObserver(Class<T> type) {
        Observer<T> observer = new Observer<>(type);
        observers.add(observer);
        return observer;
    }
}
