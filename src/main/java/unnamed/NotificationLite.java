/*
 * Encodes stream signals as plain objects so they can share one queue: next returns the item
 * unchanged, complete returns the COMPLETE constant, error and disposable wrap their argument, and
 * accept decodes a stored object back into the matching observer call.
 */
package unnamed;

/**
 * Signals stored as plain objects in a queue: an item stands for itself, and the terminal events
 * and subscriptions are wrapped.
 */
public enum NotificationLite {
    COMPLETE;

    static final class ErrorNotification {
        final Throwable e;

        ErrorNotification(Throwable e) {
            this.e = e;
        }
    }

    static final class DisposableNotification {
        final Disposable upstream;

        DisposableNotification(Disposable d) {
            this.upstream = d;
        }
    }

    public static <T> Object next(T value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable e) {
        return new ErrorNotification(e);
    }

    public static Object disposable(Disposable d) {
        return new DisposableNotification(d);
    }

    /** Passes the signal to the observer; true when it was a terminal event. */
    @SuppressWarnings("unchecked")
    public static <T> boolean accept(Object o, ItemObserver<? super T> observer) {
        // Tested in order: identity with COMPLETE, then the two wrapper classes; anything else
        // counts as an item.
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        } else if (o instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) o).e);
            return true;
        } else if (o instanceof DisposableNotification) {
            // A subscription is not terminal, so accept returns false and draining goes on.
            observer.onSubscribe(((DisposableNotification) o).upstream);
            return false;
        }
        observer.onNext((T) o);
        return false;
    }
}
