/*
 * Keeps one DataLoadProvider for each pair of data class and resource class. Registering a pair
 * again replaces the earlier provider. Looking up a pair that was never registered throws instead
 * of returning null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The data load providers, by data class and resource class.
 */
public class DecoderRegistry {
    public final Map<String, DataLoadProvider<?, ?>> providers = new HashMap<>();

    public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, DataLoadProvider<T, Z> provider) {
        // The key is the two full class names joined by "->". getDecoders must build the key the
        // same way.
        providers.put(dataClass.getName() + "->" + resourceClass.getName(), provider);
    }

    /** Registers a decoder alone, as a provider with no cache encoders. */
    public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, final ResourceDecoder<T, Z> decoder) {
        // Only getDecoder returns something here. The three encoder getters return null, so
        // callers have to check before using an encoder from such a provider.
        register(dataClass, resourceClass, new DataLoadProvider<T, Z>() {
            @Override
            public ResourceDecoder<File, Z> getFileEncoder() {
                return null;
            }

            @Override
            public ResourceDecoder<T, Z> getDecoder() {
                return decoder;
            }

            @Override
            public StreamEncoder<T> getStreamEncoder() {
                return null;
            }

            @Override
            public ResourceEncoder<Z> getFileResourceDecoder() {
                return null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T, Z> DataLoadProvider<T, Z> getDecoders(Class<T> dataClass, Class<Z> resourceClass) {
        // Classes must match exactly. A subclass or superclass of a registered class builds a
        // different key and finds nothing.
        DataLoadProvider<?, ?> result = providers.get(dataClass.getName() + "->" + resourceClass.getName());
        if (result == null) {
            throw new IllegalArgumentException("No decoder for " + dataClass + " to " + resourceClass);
        }
        // The cast is unchecked. It holds because register stores each provider under the names of
        // its own type arguments.
        return (DataLoadProvider<T, Z>) result;
    }
}
