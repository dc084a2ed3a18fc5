/*
 * Serves a serializer for a class by first asking the cache lookup below and, when that gives
 * null, falling back to the inherited findProvider search.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AdapterRegistry extends ProviderGroup {

    public final Map<String, Integer> typeIds = new HashMap<>();

    @Override
    public <T> Serializer<T> provide(Class<T> clazz) {
        Serializer<T> cached = getCachedAdapter(clazz);
        return cached == null ? findProvider(clazz) : cached;
    }

    public final <T> Serializer<T> getCachedAdapter(Class<T> clazz) {
        return null;
    }
}
