/*
 * Keeps a list of distinct handlers and registers each (authority, path) route in the matcher with
 * the handler's index in that list as its code. Matching a URI turns the code back into its
 * handler.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes a provider's URIs to the handlers registered for their patterns.
 */
public final class ContentMatcher {
    public final UriMatcher2 matcher = new UriMatcher2(-1);
    public final List<ContentProviderDelegate> handlers = new ArrayList<>();

    public void addUri(String authority, String path, ContentProviderDelegate handler) {
        // A handler added twice keeps its first index. For example, routes x→h1, y→h2, z→h1 get
        // codes 0, 1, 0.
        int code = handlers.indexOf(handler);
        if (code < 0) {
            code = handlers.size();
            handlers.add(handler);
        }
        matcher.addRoute(authority, path, code);
    }

    public ContentProviderDelegate match(Uri uri) {
        int code = matcher.match(uri);
        // Codes are list indices and never negative, so a negative result means no route matched.
        if (code < 0) {
            throw new UnknownUriException("Unknown uri: " + uri);
        }
        return handlers.get(code);
    }
}
