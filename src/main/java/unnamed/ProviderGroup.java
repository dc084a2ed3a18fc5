/*
 * Abstract Provider holding child providers; findProvider asks them in insertion order and returns
 * the first non-null serializer, or null when none matches or the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ProviderGroup implements Provider {

    public List<Provider> providers = new ArrayList<>();

    public <T> Serializer<T> findProvider(Class<T> classOfEntry) {
        Serializer<T> result = null;
        for (Provider provider : providers) {
            result = provider.provide(classOfEntry);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    public void addProvider(Provider provider) {
        providers.add(provider);
    }

}
