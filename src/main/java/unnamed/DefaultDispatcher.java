/*
 * Provides one shared dispatcher plus an io dispatcher, which is a limited view of it whose
 * parallelism comes from the kotlinx.coroutines.io.parallelism system property.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    /**
     * The property's default is computed by Ranges.atLeast from 64 and the available processor
     * count.
     */
    public static final CoroutineDispatcher ioDispatcher = INSTANCE.limitedDispatcher(SystemProps.getIntProperty
            ("kotlinx.coroutines.io.parallelism", Ranges.atLeast(64, SystemProps.availableProcessors()), 0, 0, 12, null));

    public DefaultDispatcher() {
        super(0, 0, 3, null);
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    @Override
    public void close() {
        // close always throws, so the shared INSTANCE and the ioDispatcher built on it cannot be
        // shut down through this method.
        throw new UnsupportedOperationException("DefaultDispatcher cannot be closed");
    }

    @Override
    public String toString() {
        return "DefaultDispatcher";
    }
}
