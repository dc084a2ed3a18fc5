/*
 * Creates a ServiceBinding typed by the given class token.
 */
package unnamed;

public interface ServiceFactory {

    <T> ServiceBinding<T> createService(Class<T> clazz);
}
