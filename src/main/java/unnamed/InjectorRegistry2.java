/*
 * Finds Serializer instances for classes in two independent ways. getInjector asks a process-wide
 * Provider installed through setProvider. getRegisteredInjector reflectively creates an instance
 * of the class named after the target plus "$$MemberInjector". Both return null when nothing is
 * found.
 */
package unnamed;

public class InjectorRegistry2 {

    /**
     * Static and unsynchronized. Until setProvider runs, this is null and getInjector returns
     * null.
     */
    public static Provider provider;

    public static void setProvider(Provider provider) {
        InjectorRegistry2.provider = provider;
    }

    public static <T> Serializer<T> getInjector(Class<T> targetClass) {
        Provider provider = InjectorRegistry2.provider;
        if (provider != null) {
            Serializer<T> memberInjector = provider.provide(targetClass);
            if (memberInjector != null) {
                return memberInjector;
            }
        }

        return null;
    }

    public static <T> Serializer<T> getRegisteredInjector(Class<T> targetClass) {
        Serializer<T> memberInjector = loadMemberInjector(targetClass);
        if (memberInjector != null) {
            return memberInjector;
        }
        return null;
    }

    public static <T> Serializer<T> loadMemberInjector(Class<T> targetClass) {
        try {
            // Any exception, such as a missing class, no usable no-arg constructor or a failed
            // instantiation, is caught and becomes null.
            Class<?> clazz = Class.forName(targetClass.getName() + "$$MemberInjector");
            Object injector = clazz.newInstance();
            return (Serializer<T>) injector;
        } catch (Exception e) {
            return null;
        }
    }
}
