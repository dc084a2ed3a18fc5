package unnamed;

/**
 * Escapes special and non-printable bytes with backslash sequences.
 */
public final class TextEscaper {
    /**
     * Abstracts the byte string.
     */
    interface ByteSource {
        /**
         * Indexes run from 0 to size() - 1.
         */
        byte byteAt(int index);

        int size();
    }

    /**
     * Escapes the UTF-8 bytes of a string.
     *
     * @param s String to escape
     * @return Escaped chars string
     */
    public static String escape(String s) {
        return escapeByteString(ByteString.copyFromUtf8(s));
    }

    /**
     * Escapes the bytes of a byte string.
     *
     * @param s String to escape
     * @return Escaped chars string
     */
    public static String escapeByteString(final ByteString s) {
        return escapeBytes(new ByteStringSource(s));
    }

    /**
     * Escapes the bytes of a byte source.
     *
     * @param s String to escape
     * @return Escaped chars string
     */
    public static String escapeBytes(final ByteSource s) {
        // Sized for the common case where each byte becomes one character; escapes make the
        // builder grow.
        final StringBuilder builder = new StringBuilder(s.size());
        for (int i = 0; i < s.size(); i++) {
            byte b = s.byteAt(i);
            switch (b) {
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Only printable ASCII passes through. Every other byte becomes a three-digit
                    // octal escape; for example 0xC3 gives \303 and 0x7F gives \177.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The & 0x3 drops the sign extension of negative bytes, so the first digit
                        // stays between 0 and 3.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }

        return builder.toString();
    }
}
