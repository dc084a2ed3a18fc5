/*
 * Looks up a Serializer and a ServiceBinding for each requested class.
 */
package unnamed;

public
interface ComponentProvider2 {
    <T> Serializer<T> getProvider(Class<T> clazz);
    <T> ServiceBinding<T> getFactory(Class<T> clazz);
}
