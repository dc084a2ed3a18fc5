/*
 * Wraps a java.net.URI that get, parse and resolve have checked to be an absolute http or https
 * URL with a host. parse is the gate: it returns null for other schemes, for input with no host
 * and for malformed input, and it gives an empty path a single slash. The accessors return the
 * raw, still-encoded parts, and equality is URI equality.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * An http or https URL.
 */
public final class HttpUrl {
    public final URI uri;

    public HttpUrl(URI uri) {
        this.uri = uri;
    }

    /** Parses url, throwing IllegalArgumentException if it is not a well-formed http or https URL. */
    public static HttpUrl get(String url) {
        HttpUrl result = parse(url);
        if (result == null) throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was " + url);
        return result;
    }

    /** Parses url, or returns null if it is not a well-formed http or https URL. */
    public static HttpUrl parse(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            // A relative reference has no host and is rejected here together with every non-http
            // scheme.
            if (uri.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return null;
            }
            if (uri.getRawPath() == null || uri.getRawPath().isEmpty()) {
                uri = new URI(scheme + "://" + uri.getRawAuthority() + "/"
                        + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
            }
            return new HttpUrl(uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public boolean isHttps() {
        return "https".equalsIgnoreCase(uri.getScheme());
    }

    public String encodedPath() {
        return uri.getRawPath();
    }

    public String encodedQuery() {
        return uri.getRawQuery();
    }

    public String host() {
        return uri.getHost();
    }

    /** The URL that link leads to from this one, or null if it is not an http or https URL. */
    public HttpUrl resolve(String link) {
        try {
            // The link is resolved by URI rules against this URL and then re-checked by parse, so
            // a link with another scheme gives null.
            return parse(uri.resolve(new URI(link)).toString());
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public URL url() {
        try {
            return uri.toURL();
        } catch (java.net.MalformedURLException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
