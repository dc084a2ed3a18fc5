/*
 * Resolves injectors by class, sending getProvider to InjectorRegistry2 and getFactory to
 * InjectorRegistry and returning their results unchanged.
 */
package unnamed;

public class AdapterFactory implements ComponentProvider2 {

    @Override
    public <T> Serializer<T> getProvider(Class<T> type) {
        return InjectorRegistry2.getInjector(type);
    }

    @Override
    public <T> ServiceBinding<T> getFactory(Class<T> type) {
        return InjectorRegistry.getInjector(type);
    }
}
