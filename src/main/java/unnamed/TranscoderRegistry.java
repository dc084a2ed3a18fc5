/*
 * register stores each transcoder under the key "decodedName->transcodedName", and getTranscoder
 * rebuilds the same key to find it. A pair whose target type already accepts the decoded type
 * needs no entry at all.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The transcoders, by resource class and the class a target shows.
 */
public class TranscoderRegistry {
    public final Map<String, ResourceTranscoder<?, ?>> factories = new HashMap<>();

    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
        // Registering a pair again replaces the earlier transcoder, because the map keeps one
        // value per key.
        factories.put(decodedClass.getName() + "->" + transcodedClass.getName(), transcoder);
    }

    /** The transcoder of the pair; a class that already is the wanted one passes through unchanged. */
    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        // Checked before the map lookup. For example, with decoded BitmapDrawable and wanted
        // Drawable, isAssignableFrom is true, so a pass-through comes back even if nothing was
        // registered.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return new ResourceTranscoder<Z, R>() {
                @Override
                public Resource<R> transcode(Resource<Z> toTranscode) {
                    return (Resource<R>) toTranscode;
                }

                @Override
                public String getId() {
                    // The pass-through has an empty id, and it returns the same resource object
                    // cast to the wanted type.
                    return "";
                }
            };
        }
        ResourceTranscoder<?, ?> result = factories.get(decodedClass.getName() + "->" + transcodedClass.getName());
        if (result == null) {
            // An unregistered pair fails here rather than returning null, so callers never get a
            // null transcoder.
            throw new IllegalArgumentException("No transcoder registered for " + decodedClass + " and " + transcodedClass);
        }
        return (ResourceTranscoder<Z, R>) result;
    }
}
