/*
 * Keeps an ordered list of service factories and, for a key, returns the binding from the first
 * factory that gives a non-null one, or null when none does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TypeRegistryBase implements ServiceFactory {
    public List<ServiceFactory> factories = new ArrayList<>();

    public void addFactory(ServiceFactory factory) {
        // The order in which factories are added decides which one wins when several can serve a
        // key.
        this.factories.add(factory);
    }

    public <T> ServiceBinding<T> getProvider(Class<T> key) {
        for (ServiceFactory factory : this.factories) {
            ServiceBinding<T> provider = factory.createService(key);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
