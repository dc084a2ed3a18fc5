/*
 * The two generic static accessors hand out the shared no-op transition and the shared factory,
 * cast to the caller's type parameter. The unchecked casts hold because neither object stores or
 * returns a value of that type. The factory returns the same instance.
 */
package unnamed;

/**
 * A transition that never runs: transition always returns false. One instance is shared for
 * every type.
 */
public class NoOpDecider<R> implements Transition3<R> {
    public static final NoOpDecider<?> instance = new NoOpDecider<>();
    public static final TransitionFactory<?> defaultFactory = new DefaultFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition3<R> getNoOpTransition() {
        return (Transition3<R>) instance;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getDefaultFactory() {
        return (TransitionFactory<R>) defaultFactory;
    }

    public static NoOpDecider getInstance() {
        return instance;
    }

    @Override
    public boolean transition(Object current, Transition3.Listener callback) {
        return false;
    }

    /**
     * Ignores both flags, so every transition it creates is the one shared no-op.
     */
    public static class DefaultFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition3<R> create(boolean isFirstResource, boolean isMemoryCacheable) {
            return getInstance();
        }
    }
}
