/*
 * A shared function that decodes a byte array as UTF-8 text; the untyped apply casts its argument
 * to byte[], so other types throw ClassCastException.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Utf8Decoder<T, R> implements Function {
    public static final Utf8Decoder INSTANCE = new Utf8Decoder<>();

    public final String apply(byte[] it) {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"UTF-8\")");
        // Malformed bytes become replacement characters rather than an exception.
        return new String(it, charset);
    }

    @Override
    public Object apply(Object o) {
        return apply((byte[]) o);
    }
}
