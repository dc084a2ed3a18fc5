/*
 * Converts a value of type F to T, possibly with I/O. The nested Factory hands out converters for
 * request bodies, response bodies and strings. Each default method returns null, so a subclass
 * overrides only the kinds it provides.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface Converter2<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        public Converter2<?, HttpPayload> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, Retrofit retrofit) {
            return null;
        }

        public Converter2<ReadableSource, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        public Converter2<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /**
         * These static helpers delegate to RestUtils, so factory subclasses can read a generic
         * parameter's upper bound or the raw class of a requested type.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return RestUtils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return RestUtils.getRawType(type);
        }
    }
}
