/*
 * Static helpers that turn reflective types into classes, read type arguments, look for
 * annotations and buffer a response body.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Type and body helpers of the REST layer.
 */
public final class RestUtils {
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) {
            // A generic array such as List<String>[] has no class of its own, so an empty array of
            // the component's raw type is made to get List[].class.
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // A type variable such as T maps to Object.
        if (type instanceof TypeVariable) return Object.class;
        // A wildcard maps to its first upper bound: ? extends Number gives Number, and ? super
        // Integer gives Object.
        if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    /** The type argument at index, its upper bound if it is a wildcard: Call<? extends Foo> gives Foo. */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // The index must lie from 0 up to, but not including, the number of arguments, so Map<K,
        // V> accepts only 0 and 1.
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        return paramType instanceof WildcardType ? ((WildcardType) paramType).getUpperBounds()[0] : paramType;
    }

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            // isInstance matches the runtime class of each annotation instance, so the proxies
            // that reflection returns are found as well.
            if (cls.isInstance(annotation)) return true;
        }
        return false;
    }

    /** A copy of body held in memory, so it can be read after the connection is gone. */
    public static ReadableSource buffer(ReadableSource body) throws IOException {
        // The whole body is read into a byte array, which uses up the source and needs the body to
        // fit in memory.
        return ReadableSource.fromBytes(body.getMediaType(), body.getSource().readByteArray());
    }
}
