/*
 * getProvider loads a member injector for the class through InjectorRegistry2. getFactory builds a
 * factory for the class by reflection through InjectorRegistry.
 */
package unnamed;

/**
 * Провайдер наследников {@link Serializer} и {@link ServiceBinding}
 */
public class MemberInjectorProvider implements ComponentProvider2 {
    @Override
    public <T> Serializer<T> getProvider(Class<T> serviceClass) {
        return InjectorRegistry2.loadMemberInjector(serviceClass);
    }

    @Override
    public <T> ServiceBinding<T> getFactory(Class<T> serviceClass) {
        return InjectorRegistry.createInjectorByReflection(serviceClass);
    }
}
