/*
 * Supplies one shared encoder that writes nothing and returns false, cast to whatever resource
 * type the caller needs.
 */
package unnamed;

import java.io.OutputStream;

/**
 * The encoder of resources that are not written to the cache.
 */
public final class ResourceEncoders {
    public static final ResourceEncoder<?> NONE = new ResourceEncoder<Object>() {
        @Override
        public boolean encode(Resource<Object> resource, OutputStream os) {
            return false;
        }

        @Override
        public String getId() {
            return "";
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ResourceEncoder<T> get() {
        // The unchecked cast cannot fail at use, because NONE never reads the resource it is
        // given.
        return (ResourceEncoder<T>) NONE;
    }
}
