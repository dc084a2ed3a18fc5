/*
 * Resolves a service binding by looking up a class's fully qualified name in a name-to-id map, and
 * falls back to the base registry when the lookup yields null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry extends TypeRegistryBase {
  public final Map<String, Integer> registry = new HashMap<>();

  public ProviderRegistry() {
    registerDefaults();
  }

  public final void registerDefaults() {
    registry.put("xsa", 0);
  }

  @Override
  public <T> ServiceBinding<T> provide(Class<T> type) {
    ServiceBinding binding = findProvider(type);
    if (binding == null) {
      return provideFallback(type);
    }
    return binding;
  }

  public final <T> ServiceBinding<T> findProvider(Class<T> type) {
    Integer id = registry.get(type.getName());
    if (id == null) {
      return null;
    }
    // only ids below 200 are served by this registry
    if (id.intValue() / 200 != 0) {
      return null;
    }
    return findProviderById(id.intValue());
  }

  public final <T> ServiceBinding<T> findProviderById(int value) {
    // Only id 0 is served: it gets a new DefaultTypeProvider on every call, and any other id
    // yields null.
    if (value != 0) {
      return null;
    }
    return (ServiceBinding<T>) new DefaultTypeProvider();
  }
}
