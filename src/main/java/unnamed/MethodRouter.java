/*
 * Lets a proxy's handler run an interface's default method body: isDefault detects such methods
 * and invokeDefault runs the body on the proxy.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

/**
 * Runs the default methods of a service interface with their own bodies.
 */
public final class MethodRouter {
    public static MethodRouter create() {
        return new MethodRouter();
    }

    public boolean isDefault(Method method) {
        return method.isDefault();
    }

    public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object[] args) throws Throwable {
        // unreflectSpecial calls the interface's own body instead of dispatching through the proxy
        // again, which would re-enter the handler. privateLookupIn gives the access this needs,
        // and bindTo makes the proxy the receiver.
        return MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup())
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(args);
    }
}
