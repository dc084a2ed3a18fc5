/*
 * Runs one-time service setup through two shared atomics: a flag marking that initialization has
 * started, and the chosen initializer. setInitializer must be called before initialize and at most
 * once. initialize may run only once, and it uses the registered initializer or, failing that, one
 * that registers every ServiceInitializerProvider found by ServiceLoader.
 */
package unnamed;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ServiceInitializer {
    /**
     * A do-nothing initializer. Passing it to setInitializer skips provider loading entirely.
     */
    public static final ServiceInitializer NOOP = new DefaultInitializer();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference<ServiceInitializer> initializer = new AtomicReference<>();

    public abstract void loadInitializer();

    public static void initialize() {
        // getAndSet checks and sets in one step, so only one of two concurrent calls proceeds. A
        // second call throws even if the first one failed.
        if (initialized.getAndSet(true)) {
            throw new IllegalStateException("Already initialized");
        }
        // make the initializer default if no other was set
        initializer.compareAndSet(null, new ServiceLoaderInitializer());
        initializer.get().loadInitializer();
    }

    public static void setInitializer(ServiceInitializer serviceInitializer) {
        if (initialized.get()) {
            throw new IllegalStateException("Already initialized");
        }

        // Also throws when initialize has set the flag and installed the default between the check
        // above and this swap.
        if (!initializer.compareAndSet(null, serviceInitializer)) {
            throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
        }
    }

    // default initializer that does nothing
    static class DefaultInitializer extends ServiceInitializer {
        public DefaultInitializer() {}

        @Override
        public void loadInitializer() {

        }
    }

    static class ServiceLoaderInitializer extends ServiceInitializer {
        public ServiceLoaderInitializer() {}

        @Override
        public void loadInitializer() {
            // Providers are searched with the interface's own class loader rather than the thread
            // context loader.
            ServiceLoader<ServiceInitializerProvider> loader = ServiceLoader.load(
                ServiceInitializerProvider.class,
                ServiceInitializerProvider.class.getClassLoader()
            );

            for (ServiceInitializerProvider provider : loader) {
                try {
                    ServiceInitializerProvider.register(provider);
                } catch (ServiceConfigurationError error) {
                    // only errors caused by a security restriction are ignored
                    if (!(error.getCause() instanceof SecurityException)) throw error;
                }
            }
        }
    }
}
