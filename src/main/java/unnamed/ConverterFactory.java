/*
 * Picks Retrofit converters by declared type: payload request bodies pass through unchanged, raw
 * response sources are buffered or streamed, and Void or Unit responses close the body and yield
 * an empty result. Returning null from either method leaves the type to other converter factories.
 * The nested converters are stateless singletons shared through their INSTANCE fields.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ConverterFactory extends Converter2.Factory {
    /**
     * Cleared the first time resolving Unit fails with NoClassDefFoundError, so later lookups skip
     * the Unit check instead of failing again.
     */
    public boolean unitSupported = true;

    @Override
    public Converter2<?, HttpPayload> requestBodyConverter(
            Type type,
            Annotation[] annotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Any HttpPayload subtype matches, because the test is assignability rather than equality.
        if (HttpPayload.class.isAssignableFrom(RestUtils.getRawType(type))) {
            return PassThroughConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter2<ReadableSource, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        // Exact match only: a subtype of ReadableSource falls through and gets null from this
        // method.
        if (type == ReadableSource.class) {
            // With MethodTag present the body is handed over unread and stays open for the caller;
            // otherwise it is read fully and then closed.
            return RestUtils.isAnnotationPresent(annotations, MethodTag.class)
                    ? StreamingConverter.INSTANCE
                    : BufferingConverter.INSTANCE;
        }
        if (type == Void.class) {
            return ClosingVoidConverter.INSTANCE;
        }
        if (unitSupported) {
            // Referencing Unit can throw when the class is absent at runtime; the catch turns that
            // into a lasting opt-out.
            try {
                if (type == Unit.class) {
                    return ClosingUnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                unitSupported = false;
            }
        }
        return null;
    }

    static final class ToStringConverter implements Converter2<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        public ToStringConverter() {
        }

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }

    static final class BufferingConverter implements Converter2<ReadableSource, ReadableSource> {
        public static final BufferingConverter INSTANCE = new BufferingConverter();

        public BufferingConverter() {
        }

        @Override
        public ReadableSource convert(ReadableSource body) throws IOException {
            // The original body is closed in finally, even if buffering throws, so the returned
            // source is the only one left open.
            try {
                return RestUtils.buffer(body);
            } finally {
                body.close();
            }
        }
    }

    static final class StreamingConverter implements Converter2 {
        public static final StreamingConverter INSTANCE = new StreamingConverter();

        public StreamingConverter() {
        }

        @Override
        public Object convert(Object value) throws IOException {
            ReadableSource body = (ReadableSource) value;
            passThrough(body);
            return body;
        }

        public ReadableSource passThrough(ReadableSource body) {
            return body;
        }
    }

    static final class PassThroughConverter implements Converter2 {
        public static final PassThroughConverter INSTANCE = new PassThroughConverter();

        public PassThroughConverter() {
        }

        @Override
        public Object convert(Object value) throws IOException {
            HttpPayload body = (HttpPayload) value;
            passThrough(body);
            return body;
        }

        public HttpPayload passThrough(HttpPayload body) {
            return body;
        }
    }

    static final class ClosingUnitConverter implements Converter2<ReadableSource, Unit> {
        public static final ClosingUnitConverter INSTANCE = new ClosingUnitConverter();

        public ClosingUnitConverter() {
        }

        /**
         * The body content is discarded unread; closing releases it.
         */
        @Override
        public Unit convert(ReadableSource body) {
            body.close();
            return Unit.INSTANCE;
        }
    }

    static final class ClosingVoidConverter implements Converter2<ReadableSource, Void> {
        public static final ClosingVoidConverter INSTANCE = new ClosingVoidConverter();

        public ClosingVoidConverter() {
        }

        @Override
        public Void convert(ReadableSource body) {
            body.close();
            return null;
        }
    }
}
