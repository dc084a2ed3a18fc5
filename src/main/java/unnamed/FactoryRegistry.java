/*
 * Finds service bindings by class name. The constructor fills the name-to-id map before adding a
 * FactoryTable. createService looks up the requested class's name and builds the matching binding;
 * when no id matches, it falls back to the base class's getProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class FactoryRegistry extends TypeRegistryBase {

    public final Map<String, Integer> factoryIds = new HashMap<>();

    public FactoryRegistry() {
        registerFactories();
        addFactory(new FactoryTable());
    }

    public final void registerFactories() {
        factoryIds.put("Zj", 0);
        factoryIds.put("ek", 1);
    }

    public final <T> ServiceBinding<T> createFactory(int factoryId) {
        switch (factoryId) {
            case 0:
                return (ServiceBinding<T>) new TrackerFactory();
            case 1:
                return (ServiceBinding<T>) new ProtoSerializer();
            default:
                // An id with no case gives null, which createService treats as no match and
                // answers from getProvider.
                return null;
        }
    }

    public final <T> ServiceBinding<T> findFactoryForClass(Class<T> key) {
        Integer factoryId = factoryIds.get(key.getName());
        if (factoryId == null) {
            return null;
        }
        // only ids of the first group of 200 are served by this registry
        int groupId = factoryId / 200;
        // For example, id 1 gives group 0 and is built, while an id of 200 or more gives a nonzero
        // group and null.
        if (groupId != 0) {
            return null;
        }
        return createFactory(factoryId);
    }

    @Override
    public <T> ServiceBinding<T> createService(final Class<T> key) {
        ServiceBinding<T> factory = findFactoryForClass(key);
        if (factory == null) {
            return getProvider(key);
        }
        return factory;
    }
}
