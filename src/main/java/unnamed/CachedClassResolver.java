/*
 * Resolves a Serializer for a class by asking findCached first and, when that gives null, the
 * inherited findProvider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CachedClassResolver extends ProviderGroup {
    public final Map<String, Integer> cacheIndex = new HashMap<>();

    @Override
    public <T> Serializer<T> provide(Class<T> cls) {
        Serializer<T> provider = findCached(cls);
        return provider != null ? provider : findProvider(cls);
    }

    public final <T> Serializer<T> findCached(Class<T> cls) {
        return null;
    }
}
