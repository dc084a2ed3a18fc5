package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A ProviderGroup whose cache lookup never finds a provider, so every request is delegated to
 * the parent.
 */
public final class CachingProviderFactory extends ProviderGroup {
    public final Map<String, Integer> keyIndex = new HashMap<>();

    @Override
    public <T> Serializer<T> provide(Class<T> type) {
        // findCached always returns null, so the delegated path always runs; keyIndex is never
        // read.
        Serializer <T>model = findCached(type);

        if (model == null) {
            return findProvider(type);
        }
        return model;
    }

    /**
     * Always returns null.
     */
    public final <T> Serializer<T> findCached(Class<T> key) {
        return null;
    }
}
