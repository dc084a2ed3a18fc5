/*
 * Parses a content type value into type, subtype and an optional charset, and keeps the original
 * text for equality, hashing and toString. parse returns null unless the part before the first
 * semicolon is exactly two non-empty pieces around a slash. getCharset and its two aliases turn
 * the charset name into a Charset, falling back to a default.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A content type such as "application/json; charset=UTF-8".
 */
public final class MediaType {
    /**
     * The text exactly as given to parse, so "text/plain" and "TEXT/PLAIN" are not equal even
     * though their type and subtype match.
     */
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public MediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** Parses a content type, or returns null if it is not one. */
    public static MediaType parse(String string) {
        String[] parts = string.split(";");
        String[] typeSubtype = parts[0].trim().split("/");
        // "text/" splits into one piece and "/plain" has an empty type; both give null, as does
        // "a/b/c".
        if (typeSubtype.length != 2 || typeSubtype[0].isEmpty() || typeSubtype[1].isEmpty()) return null;
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int eq = parameter.indexOf('=');
            // Example: "text/html; charset=\"utf-8\"" gives charset utf-8 with the quotes removed.
            // If charset appears twice the last one wins, and a parameter starting with "=" is
            // ignored.
            if (eq > 0 && parameter.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = parameter.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return new MediaType(string, typeSubtype[0].trim().toLowerCase(Locale.US),
                typeSubtype[1].trim().toLowerCase(Locale.US), charset);
    }

    /** The charset parameter, or defaultValue if there is none or it is not supported. */
    public Charset getCharset(Charset defaultValue) {
        try {
            // Charset.forName throws subclasses of IllegalArgumentException for an illegal or
            // unsupported name, and the catch turns those into the default.
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public Charset charset(Charset defaultValue) {
        return getCharset(defaultValue);
    }

    public Charset for_(Charset defaultValue) {
        return getCharset(defaultValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
