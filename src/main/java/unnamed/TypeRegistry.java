/*
 * Maps class names to small int ids and turns an id into a ServiceBinding, falling back to the
 * base class for types it does not know. The map is filled once in the constructor. The only
 * registered name is unnamed.GdprPreferences, with id 0, which createProvider turns into a new
 * DefaultPresenterProvider on each call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeRegistry extends TypeRegistryBase {

  public final Map<String, Integer> typeIdsByName;

  public TypeRegistry() {
    this.typeIdsByName = new HashMap<>();
    registerTypes();
  }

  public final void registerTypes() {
    typeIdsByName.put("unnamed.GdprPreferences", 0);
  }

  @Override
  public <T> ServiceBinding<T> createService(final Class<T> type) {
    // A null from findTypeProvider means the name is not registered here, so the base class's
    // getProvider is asked instead.
    ServiceBinding<T> binding = findTypeProvider(type);
    if (binding == null) {
      binding = super.getProvider(type);
    }
    return binding;
  }

  public final <T> ServiceBinding<T> findTypeProvider(final Class<T> type) {
    final Integer idHolder = typeIdsByName.get(type.getName());
    if (idHolder == null) {
      return null;
    }
    final int id = idHolder;
    // Integer division by 200 gives 0 for ids 0 through 199, so those go to createProvider: id 0
    // does, while id 250 would return null.
    if (id / 200 == 0) {
      return createProvider(id);
    }
    return null;
  }

  public final <T> ServiceBinding<T> createProvider(final int index) {
    switch (index) {
      case 0:
        return (ServiceBinding<T>) new DefaultPresenterProvider();
      default: {
        return null;
      }
    }
  }

}
