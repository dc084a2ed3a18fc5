/*
 * Holds shared, stateless default callbacks: a do-nothing Action and Consumer, an identity
 * Function, an always-true predicate and a consumer that routes unhandled errors to RxPlugins.
 * Because none of them keeps state, one instance of each is reused everywhere. The generic
 * accessors cast that single instance to whatever element type the caller needs.
 */
package unnamed;

/**
 * The shared no-op callbacks that the subscribe methods fill in for the ones not given.
 */
public final class Functions {
    private Functions() {
    }

    /**
     * One shared instance whose run does nothing.
     */
    public static final Action EMPTY_ACTION = new EmptyAction2();

    /**
     * Ignores every value, which is why one instance can serve any element type.
     */
    static final Consumer<Object> EMPTY_CONSUMER = new EmptyConsumer();

    /** Reports an error that reached a subscriber with no onError callback. */
    public static final Consumer<Throwable> ON_ERROR_MISSING = new ErrorMissingConsumer();

    /**
     * The unchecked cast is sound because the consumer never reads its argument, so any T works.
     */
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> emptyConsumer() {
        return (Consumer<T>) EMPTY_CONSUMER;
    }

    static final Function<Object, Object> IDENTITY = new Identity();

    /**
     * The function returns its argument unchanged, so casting Object to T on both sides keeps the
     * types right.
     */
    @SuppressWarnings("unchecked")
    public static <T> Function<T, T> identity() {
        return (Function<T, T>) IDENTITY;
    }

    static final class Identity implements Function<Object, Object> {
        @Override
        public Object apply(Object v) {
            return v;
        }
    }

    static final Predicate2<Object> ALWAYS_TRUE = new TruePredicate();

    /**
     * test ignores its argument and always returns true, so the cast fits any T.
     */
    @SuppressWarnings("unchecked")
    public static <T> Predicate2<T> alwaysTrue() {
        return (Predicate2<T>) ALWAYS_TRUE;
    }

    static final class TruePredicate implements Predicate2<Object> {
        @Override
        public boolean test(Object o) {
            return true;
        }
    }

    static final class EmptyAction2 implements Action {
        @Override
        public void run() {
        }
    }

    static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object v) {
        }
    }

    static final class ErrorMissingConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            // Wraps the error as the cause of an IllegalStateException, so the plugin handler gets
            // both the missing-handler message and the original stack trace.
            RxPlugins.onError(new IllegalStateException("The exception was not handled due to missing onError handler in the subscribe() method call.", error));
        }
    }
}
