/*
 * Stores each accepted value in a list and also pushes it to a PublishRelay. A new subscriber gets
 * a copy of the list followed by the live relay, joined by concatArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every value that it accepts and hands them all, in order, to each new observer before the
 * values that follow; it never completes or fails.
 */
public final class ReplayRelay<T> extends Observable<T> implements Consumer<T> {
    /**
     * Every accepted value stays here for the relay's whole lifetime, so memory grows with each
     * accept.
     */
    final List<T> values = new ArrayList<T>();
    final PublishRelay<T> live = PublishRelay.create();

    public static <T> ReplayRelay<T> create() {
        return new ReplayRelay<T>();
    }

    @Override
    protected synchronized void subscribeActual(ItemObserver<? super T> observer) {
        // Under the lock no value can be accepted between the replayed ones and the live ones.
        Observable.concatArray(Observable.fromIterable(new ArrayList<T>(values)), live).subscribe(observer);
    }

    @Override
    public synchronized void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // The value is stored before it is published and under the same lock that subscribeActual
        // holds.
        values.add(value);
        live.accept(value);
    }
}
