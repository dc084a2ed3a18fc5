package unnamed;

/**
 * Some checks for the platform on which the app is running.
 */
public final class PlatformChecks {

    public static final Class<?> MEMORY_CLASS = loadClass("libcore.io.Memory");
    public static final boolean IS_ROBOLECTRIC = loadClass("org.robolectric.Robolectric") != null;

    /**
     * @return libcore.io.Memory.class if it is available
     */
    public static Class<?> getMemoryClass() {
        return MEMORY_CLASS;
    }

    /**
     * @return true if libcore.io.Memory is available and the code is not running under Robolectric.
     */
    public static boolean isRunningInTest() {
        // Despite its name, true only when libcore.io.Memory loads and Robolectric is absent.
        return MEMORY_CLASS != null && !IS_ROBOLECTRIC;
    }

    public static <T> Class<T> loadClass(String className) {
        try {
            // Any failure, including linkage errors, yields null rather than an exception.
            Class<T> clazz = (Class<T>) Class.forName(className);
            return clazz;
        } catch (Throwable e) {
            return null;
        }
    }
}
