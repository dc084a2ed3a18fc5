/*
 * Declares an adapter that converts an HttpCall<R> into a value of type T and reports the response
 * type. Factory picks an adapter for a return type and its annotations, and its static helpers
 * forward to RestUtils.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    abstract class Factory {
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return RestUtils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return RestUtils.getRawType(type);
        }

        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit);
    }

    T adapt(HttpCall<R> call);

    Type responseType();
}
