/*
 * Maps a reflected interface Method to the ServiceMethod that handles its calls.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Gives the service method that runs a method of a service interface.
 */
public interface MethodResolver {
    ServiceMethod resolve(Method method);
}
