/*
 * Maps class names to indexes and builds a ServiceBinding on request. createService looks up the
 * requested class's name and turns a known index into a new binding through createById. When
 * nothing is found here, it falls back to the inherited getProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ServiceFactoryMap extends TypeRegistryBase {
  public final Map<String, Integer> typeIndexes = new HashMap<>();

  public ServiceFactoryMap() {
    registerFactories();
  }

  public final void registerFactories() {
    // Keys are compared with Class.getName(), which is the fully qualified name. A class in a
    // package therefore matches only if its full name equals one of these strings.
    typeIndexes.put("tV", 0);
    typeIndexes.put("MV", 1);
    typeIndexes.put("OV", 2);
    typeIndexes.put("XV", 3);
  }

  @Override
  public <T> ServiceBinding<T> createService(Class<T> type) {
    ServiceBinding<T> found = createFor(type);
    if (found == null) {
      return getProvider(type);
    }

    return found;
  }

  public final <T> ServiceBinding<T> createFor(Class<T> type) {
    Integer index = typeIndexes.get(type.getName());
    if (index == null) return null;

    // Integer division gives 0 for indexes -199 through 199, so only that range is built here. The
    // registered 0 to 3 all pass.
    if (index / 200 != 0) {
      return null;
    }

    return createById(index);
  }

  public final <T> ServiceBinding<T> createById(int index) {
    @SuppressWarnings("unchecked") ServiceBinding<T> serviceBinding = null;
    // Each call creates a fresh instance. An index with no case returns null, which createService
    // hands over to getProvider.
    switch (index) {
      case 0: {serviceBinding = (ServiceBinding<T>) new ContextProvider8(); break;}
      case 1: {serviceBinding = (ServiceBinding<T>) new Factory1(); break;}
      case 2: {serviceBinding = (ServiceBinding<T>) new ResultAdapter(); break;}
      case 3: {serviceBinding = (ServiceBinding<T>) new DependencyFactory(); break;}
    }
    return serviceBinding;
  }
}
