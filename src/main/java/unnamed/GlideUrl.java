/*
 * Holds an image address either as a URL or as a non-empty string, with exactly one of the two
 * set. Equality, the hash code, the string form and the cache key all use the string form. A
 * URL-built and a string-built instance with the same text therefore compare equal and share a
 * cache key.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The URL of an image, as a model for the image loader.
 */
public class GlideUrl {
    public final URL url;
    public final String stringUrl;

    public GlideUrl(URL url) {
        if (url == null) throw new IllegalArgumentException("URL must not be null!");
        this.url = url;
        this.stringUrl = null;
    }

    public GlideUrl(String url) {
        // Null and empty strings are both refused, so the string form is never empty when built
        // from a string.
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("String url must not be empty or null: " + url);
        this.stringUrl = url;
        this.url = null;
    }

    public URL toURL() throws MalformedURLException {
        // The string form is parsed again on every call and may throw MalformedURLException, which
        // the constructor does not check for.
        return url != null ? url : new URL(stringUrl);
    }

    public String toStringUrl() {
        return stringUrl != null ? stringUrl : url.toString();
    }

    /** The key the loaded image is cached under. */
    public String getCacheKey() {
        return toStringUrl();
    }

    @Override
    public boolean equals(Object o) {
        // Compared by text only, so the same address given as a URL or as a string counts as
        // equal.
        return o instanceof GlideUrl && toStringUrl().equals(((GlideUrl) o).toStringUrl());
    }

    @Override
    public int hashCode() {
        return toStringUrl().hashCode();
    }

    @Override
    public String toString() {
        return toStringUrl();
    }
}
