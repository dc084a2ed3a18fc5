/*
 * Two-level registry of model loaders, keyed first by resource class and then by transcode class.
 * Factories registered in decoders are built lazily: getTranscoder checks the transcoders cache,
 * and on a miss it finds a factory, first by exact class and then by any registered supertype. It
 * builds and caches the loader, or caches NO_TRANSCODER when no factory exists. registerDecoder
 * clears the whole cache, so later lookups rebuild from the current factories.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ResourceRegistry {

    public static final ModelLoader NO_TRANSCODER = new NullModelLoader();

    public final Map<Class, Map<Class, ModelLoaderFactory>> decoders = new HashMap<>();

    public final Map<Class, Map<Class, ModelLoader>> transcoders = new HashMap<>();

    public final Context context;

    public ResourceRegistry(Context context) {
        // The application context is kept rather than the one passed in, and it is the context
        // that factories receive when they build loaders.
        this.context = context.getApplicationContext();
    }

    public final <T, Y> void registerTranscoder(Class<T> resourceClass, Class<Y> transcodeClass,
                                ModelLoader<T, Y> factory) {
        Map<Class, ModelLoader> resourceTranscoders = transcoders.get(resourceClass);
        if (resourceTranscoders == null) {
            resourceTranscoders = new HashMap<>();
            transcoders.put(resourceClass, resourceTranscoders);
        }
        resourceTranscoders.put(transcodeClass, factory);
    }

    public synchronized <T, Y> ModelLoader<T, Y> getTranscoder(Class<T> modelClass,
                                                Class<Y> transcodeClass) {
        ModelLoader<T, Y> transcoder = getRegisteredTranscoder(modelClass, transcodeClass);
        if (transcoder != null) {
            // NO_TRANSCODER is a cached marker for "nothing registered", so a repeated miss
            // returns null without searching decoders again.
            if (NO_TRANSCODER.equals(transcoder)) {
                return null;
            } else {
                return transcoder;
            }
        }

        ModelLoaderFactory<T, Y> decoderFactory = getDecoder(modelClass, transcodeClass);

        if (decoderFactory != null) {
            transcoder = decoderFactory.build(context, this);
            registerTranscoder(modelClass, transcodeClass, transcoder);
        } else {
            markNoTranscoder(modelClass, transcodeClass);
        }

        // When no factory exists, the marker is cached but transcoder is still null here, so the
        // caller gets null.
        return transcoder;
    }

    public synchronized <T, Y> ModelLoaderFactory<T, Y> registerDecoder(Class<T> resourceClass,
                                                         Class<Y> transcodeClass,
                                                         ModelLoaderFactory<T, Y> factory) {
        // A newly registered factory can change the lookup result for existing pairs, including
        // matches by supertype, so every cached loader is dropped.
        transcoders.clear();
        Map<Class, ModelLoaderFactory> toDecoders = decoders.get(resourceClass);
        if (toDecoders == null) {
            toDecoders = new HashMap<>();
            decoders.put(resourceClass, toDecoders);
        }
        // The replaced factory is returned only if it no longer appears under any pair; if it is
        // still registered elsewhere, the result is null.
        ModelLoaderFactory previous = toDecoders.put(transcodeClass, factory);
        if (previous != null) {
            for (Map<Class, ModelLoaderFactory> map : decoders.values()) {
                if (map.containsValue(previous)) {
                    previous = null;
                    break;
                }
            }
        }
        return previous;
    }

    public final <T, Y> void markNoTranscoder(Class<T> resourceClass, Class<Y> transcodeClass) {
        registerTranscoder(resourceClass, transcodeClass, NO_TRANSCODER);
    }

    @SuppressWarnings("unchecked")
    public final <T, Y> ModelLoader<T, Y> getRegisteredTranscoder(Class<T> resourceClass, Class<Y> transcodeClass) {
        Map<Class, ModelLoader> resourceTranscoders = transcoders.get(resourceClass);
        ModelLoader<T, Y> result = resourceTranscoders != null ? resourceTranscoders.get(transcodeClass) : null;
        return result;
    }

    @SuppressWarnings("unchecked")
    public final <T, Y> ModelLoaderFactory<T, Y> getDecoder(Class<T> resourceClass,
                                                  Class<Y> transcodeClass) {
        Map<Class, ModelLoaderFactory> resourceDecoders = decoders.get(resourceClass);
        ModelLoaderFactory decoderFactory =
                resourceDecoders != null ? resourceDecoders.get(transcodeClass) : null;
        if (decoderFactory == null) {
            // Falls back to the first registered key that is a supertype of resourceClass and has
            // a factory for transcodeClass; when several keys match, HashMap iteration order
            // decides which one wins.
            for (Class<?> registeredResource : decoders.keySet()) {
                if (registeredResource.isAssignableFrom(resourceClass)) {
                    final Map<Class, ModelLoaderFactory> value = decoders.get(registeredResource);
                    if (value != null) {
                        decoderFactory = value.get(transcodeClass);
                        if (decoderFactory != null) {
                            break;
                        }
                    }
                }
            }
        }
        return decoderFactory;
    }
}
