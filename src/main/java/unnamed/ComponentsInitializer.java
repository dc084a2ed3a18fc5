/*
 * Each call to initialize installs a new RxErrorHandler as RxPlugins.errorHandler, replacing
 * whatever handler was there; the singleton itself holds no state.
 */
package unnamed;

/**
 * Installs the app's global handler of errors that no reactive observer can take.
 */
public final class ComponentsInitializer {
    public static final ComponentsInitializer INSTANCE = new ComponentsInitializer();

    private ComponentsInitializer() {
    }

    public final void initialize() {
        RxPlugins.errorHandler = new RxErrorHandler();
    }
}
