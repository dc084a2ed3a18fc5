/*
 * Serializer provider that first asks findCached for a serializer for the requested class. When
 * that yields null, it falls back to findProvider from its ProviderGroup base.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CachedProvider extends ProviderGroup {

    public final Map<String, Integer> counts = new HashMap<>();

    public final <T> Serializer<T> findCached(Class<T> clazz) {
        return null;
    }

    @Override
    public <T> Serializer<T> provide(Class<T> root) {
        Serializer<T> cached = findCached(root);
        if (cached == null) {
            return findProvider(root);
        }
        return cached;
    }
}
