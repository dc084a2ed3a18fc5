/*
 * Maps type names to small integer indices, filled at construction. createService looks up the
 * class name and builds a factory for a known index. When there is no match, it falls back to the
 * base class's getProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeRegistry3 extends TypeRegistryBase {
  public final Map<String, Integer> typeIndices = new HashMap<>();

  @Override
  public <T> ServiceBinding<T> createService(Class<T> type) {
    ServiceBinding factory = this.findFactory(type);
    if (factory == null) {
      factory = this.getProvider(type);
    }

    return factory;
  }

  public final <T> ServiceBinding<T> findFactory(Class<T> type) {
    Integer index = this.typeIndices.get(type.getName());
    if (index == null) {
      return null;
    } else {
      int value = index;

      // Any index with |index| >= 200 gives null. Smaller ones go to createFactory, which builds
      // factories only for 0 and 1. For example, 0 yields an EkFactory, while 5 yields null and
      // triggers the fallback.
      return value / 200 != 0 ? null : this.createFactory(value);
    }
  }

  public final <T> ServiceBinding<T> createFactory(int index) {
    switch(index) {
      case 0:
        return (ServiceBinding<T>) new EkFactory();
      case 1:
        return (ServiceBinding<T>) new JkFactory();
      default:
        return null;
    }
  }

  public TypeRegistry3() {
      this.registerTypes();
  }

  public final void registerTypes() {
    this.typeIndices.put("Ek", 0);
    this.typeIndices.put("Jk", 1);
  }
}
