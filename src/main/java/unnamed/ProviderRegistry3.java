/*
 * Maps component class names to integer ids. createService first tries a factory for that id and
 * falls back to the base class's getProvider when the name is unknown or no factory comes back.
 * Each lookup builds a new factory object.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry3 extends TypeRegistryBase {
    public final Map<String, Integer> typeIds = new HashMap<>();

    public ProviderRegistry3() {
        populate();
    }

    public final void populate() {
        // Keys are matched against Class.getName(), so an entry applies only to a class whose
        // fully qualified name equals the string exactly.
        typeIds.put("rk", 0);
        typeIds.put("xk", 1);
    }

    @Override
    public <T> ServiceBinding<T> createService(Class<T> componentClass) {
        ServiceBinding<T> service = findFactory(componentClass);
        if (service == null) {
            service = getProvider(componentClass);
        }
        return service;
    }

    public final <T> ServiceBinding<T> findFactory(Class<T> componentClass) {
        Integer typeId = typeIds.get(componentClass.getName());
        if (typeId == null) {
            return null;
        }

        // The integer division is nonzero from 200 upward (or -200 downward), so only ids from
        // -199 to 199 go on; for example, 250 / 200 is 1 and gives null. Both registered ids pass.
        if (typeId / 200 != 0) {
            return null;
        }

        return createFactory(typeId);
    }

    @SuppressWarnings("unchecked")
    public final <T> ServiceBinding<T> createFactory(int typeId) {
        final ServiceBinding<T> res;
        switch (typeId) {
            case 0:
                res = (ServiceBinding<T>) new ContextComponentFactory();
                break;

            case 1:
                res = (ServiceBinding<T>) new XkProvider();
                break;

            // Ids without a case give null, which makes createService fall back to getProvider.
            default:
                res = null;
                break;
        }

        return res;
    }
}
