package unnamed;

import java.lang.reflect.Method;

/**
 * Looks up the full protobuf {@code ExtensionRegistry} reflectively, if it is on the classpath.
 */
public final class ExtensionRegistryLoader {
    /**
     * Resolved once at class load. It stays null when the full protobuf runtime is not on the
     * classpath.
     */
    public static final Class<?> extensionRegistryClass = loadRegistryClass();

    /**Load the extension registry class.*/
    public static Class<?> loadRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**Returns an empty registry.*/
    public static ExtensionRegistryHolder defaultRegistry() {
        // Falls back to the holder's own empty registry when reflection yields nothing.
        ExtensionRegistryHolder ret = invokeRegistryFactory("getEmptyRegistry");
        if (ret != null) {
            return ret;
        }
        return ExtensionRegistryHolder.EMPTY_REGISTRY;
    }

    /**Invoke a factory method to create an extension registry.*/
    public static final ExtensionRegistryHolder invokeRegistryFactory(String methodName) {
        // The full protobuf runtime is absent, so there is nothing to invoke.
        if (extensionRegistryClass == null) {
            return null;
        }

        try {
            Method method = extensionRegistryClass.getDeclaredMethod(methodName);
            // Static no-argument factory. A missing method, an invocation failure or a failed cast
            // all return null below.
            return (ExtensionRegistryHolder)method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
