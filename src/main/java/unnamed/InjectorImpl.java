/*
 * Runs member injection by looking up, in InjectorRegistry2, an injector for the object's class
 * hierarchy.
 */
package unnamed;

/**
 * Runs the member injector registered for the object's class, or for the nearest superclass that
 * has one.
 */
public final class InjectorImpl implements Injector {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(Object target, Scope scope) {
        // Starts at the runtime class and climbs toward Object. The first class with an injector
        // wins, so a subclass's injector hides its parents' injectors. If no class has one, the
        // method returns and does nothing.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            Serializer<Object> injector = (Serializer<Object>) InjectorRegistry2.getInjector(c);
            if (injector != null) {
                injector.onResult(target, scope);
                return;
            }
        }
    }
}
