/*
 * Shortcut for sources that can yield their value synchronously. The value is read and mapped to a
 * Publisher; that Publisher is then subscribed, or, if it is callable too, its value is delivered
 * through a ScalarSubscription.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceSwitchHelper {
    /** Subscribes directly when the source is a scalar callable; returns false if it is not callable. */
    public static <T, R> boolean switchIfCallable(Publisher<T> source, ResultObserver2<? super R> s,
                                                  ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        T t;
        Publisher scalar;
        try {
            // From here on, every error goes to the subscriber and the method still returns true,
            // telling the caller that the callable case was handled.
            t = (T) ((Callable) source).call();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return true;
        }
        // A null value from the source counts as empty, so the subscriber just completes.
        if (t == null) {
            EmptySubscription.complete(s);
            return true;
        }
        try {
            Object apply = mapper.apply(t);
            Checks.checkNotNull(apply, "The mapper returned a null Publisher");
            scalar = (Publisher) apply;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return true;
        }
        // A callable inner Publisher is also read immediately: null means completion, and any
        // other value is emitted as one item.
        if (scalar instanceof Callable) {
            Object v;
            try {
                v = ((Callable) scalar).call();
            } catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                EmptySubscription.error(ex2, s);
                return true;
            }
            if (v == null) {
                EmptySubscription.complete(s);
                return true;
            }
            s.onSubscribe(new ScalarSubscription<R>(s, (R) v));
        } else {
            scalar.subscribe(s);
        }
        return true;
    }
}
