/*
 * Resolves service bindings by class name. createService first asks the local table through
 * findFactory and falls back to the inherited getProvider when that yields nothing. The
 * constructor seeds the table through registerDefaults.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry4 extends TypeRegistryBase {
    // Service class names mapped to the keys of their factories.
    public final Map<String, Integer> keyByClass = new HashMap();

    public ComponentRegistry4() {
        this.registerDefaults();
    }

    public final void registerDefaults() {
        this.keyByClass.put("EX", Integer.valueOf(0));
    }

    @Override
    public <T> ServiceBinding<T> createService(Class<T> cls) {
        ServiceBinding<T> serviceBinding;
        serviceBinding = this.findFactory(cls);
        if (serviceBinding == null) {
            serviceBinding = this.getProvider(cls);
        }
        return serviceBinding;
    }

    public final <T> ServiceBinding<T> findFactory(Class<T> cls) {
        Integer bitmapFormat = this.keyByClass.get(cls.getName());
        if (bitmapFormat == null) {
            return null;
        }
        // A key of 200 or more, or of -200 or less, is rejected here; any other key goes on to
        // createFactory.
        if (bitmapFormat.intValue() / 200 != 0) {
            return null;
        }
        return this.createFactory(bitmapFormat.intValue());
    }

    public final <T> ServiceBinding<T> createFactory(int i) {
        // Only key 0 has a factory; every other key gives null.
        if (i != 0) {
            return null;
        }
        return (ServiceBinding<T>) new RegisteredServiceBinding();
    }
}
