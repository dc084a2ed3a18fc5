/*
 * Maps class names to small indices at construction and turns an index into a new factory
 * instance. createService tries findCreator first and uses getProvider when that returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up bindings by exact class name and falls back to getProvider for unknown types.
 */
public final class TypeAdapterFactory extends TypeRegistryBase {

    /**
     * Filled only by registerTypes. Keys are matched against Class.getName, which includes the
     * package.
     */
    public final Map<String, Integer> typeIndices = new HashMap<>();

    public TypeAdapterFactory() {
        this.registerTypes();
    }

    /**
     * Calling this again rewrites the same keys with the same values.
     */
    public final void registerTypes() {
        typeIndices.put("jW", 0);
        typeIndices.put("qW", 1);
        typeIndices.put("AW", 2);
    }

    @Override
    public <T> ServiceBinding<T> createService(Class<T> type) {
        ServiceBinding binding = this.findCreator(type);
        if (binding == null) {
            return getProvider(type);
        }
        return binding;
    }

    public final <T> ServiceBinding<T> findCreator(Class<T> type) {
        Integer index = this.typeIndices.get(type.getName());
        if (index == null) {
            return null;
        } else {
            // Integer division makes index / 200 zero for -199 through 199, so only those indices
            // reach createByIndex. Any other index returns null.
            return index / 200 != 0 ? null : this.<T>createByIndex(index);
        }
    }

    public final <T> ServiceBinding<T> createByIndex(int index) {
        switch (index) {
            case 0:
                // Each lookup builds a new factory; nothing is cached.
                return (ServiceBinding<T>) new NxContextFactory();
            case 1:
                return (ServiceBinding<T>) new ComponentFactory();
            case 2:
                return (ServiceBinding<T>) new AwFactory();
            // Unknown indices return null, which createService hands on to getProvider.
            default:
                return null;
        }
    }
}
