package unnamed;

/**
 * Holds the application level {@link ServiceFactory} used to look up {@link ServiceBinding}s.
 */
public class InjectorRegistry {
    /**
     * Sets the {@link ServiceFactory} used by {@link #getInjector(Class)}.
     *
     * @param factory {@link ServiceFactory} to set
     */
    public static void setFactory(ServiceFactory factory) {
        // Set this before the first getInjector call. Until then, every lookup throws
        // InjectorException.
        InjectorRegistry.factory = factory;
    }


    /**
     * Returns the {@link ServiceBinding} for the given class from the registered {@link ServiceFactory}.
     *
     * @param cls class to lookup
     * @param <T> type of element
     * @return {@link ServiceBinding} for given class
     * @throws InjectorException if no factory is set or it returns no binding
     */
    public static <T> ServiceBinding<T> getInjector(Class<T> cls) {
        ServiceBinding<T> result = null;
        if (factory != null) {
            // A factory that returns null is reported the same way as a missing factory.
            result = factory.createService(cls);
        }
        if (result == null) {
            throw new InjectorException(cls);
        }
        return result;
    }

    /**
     * Returns the {@link ServiceBinding} loaded by {@link #createInjectorByReflection(Class)}.
     *
     * @param cls     class to lookup
     * @param <T>     type of element
     * @return {@link ServiceBinding} for given class
     */
    public static <T> ServiceBinding<T> getFallbackInjector(Class<T> cls) {
        // Bypasses the registered factory and loads the generated factory class.
        return createInjectorByReflection(cls);
    }

    /**
     * Instantiates the generated {@code $$Factory} class of the given class by reflection.
     *
     * @param cls class to lookup
     * @param <T> generic class parameter
     * @return {@link ServiceBinding} for the given class.
     * @throws InjectorException if the factory class cannot be loaded or instantiated
     */
    public static <T> ServiceBinding<T> createInjectorByReflection(Class<T> cls) {
        try {
            // For example, com.a.Foo loads com.a.Foo$$Factory. A nested class uses its binary name
            // containing $.
            String className = cls.getName() + "$$Factory";
            Class<?> injectorCls = Class.forName(className);
            // The target needs an accessible no-argument constructor. The cast is unchecked, so a
            // wrong type fails later with ClassCastException.
            return (ServiceBinding<T>) injectorCls.newInstance();
        } catch (Exception e) {
            throw new InjectorException(cls, e);
        }
    }

    public static ServiceFactory factory;
}
