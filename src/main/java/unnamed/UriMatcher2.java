/*
 * Matches URIs against a tree of routes, one node per authority or path segment. addRoute walks
 * down from the root, reuses a child with an equal segment or appends a new one, and stores the
 * code on the last node; match walks the same levels, authority first, and returns the code of the
 * node where it ends.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class UriMatcher2 {
    /**
     * Code returned when a match ends at this node; -1 means that no route ends here.
     */
    public int code;
    // 0 = exact segment, 1 = "#" (digits only), 2 = "*" (any segment)
    public int matchType;
    public List<UriMatcher2> children;
    public String segment;


    /**
     * Root constructor: initialCode is returned for a URI that has neither an authority nor path
     * segments.
     */
    public UriMatcher2(int initialCode) {
        code = initialCode;
        matchType = -1;
        children = new ArrayList();
        segment = null;
    }

    public void addRoute(String authority, String path, int code) {
        UriMatcher2 node;
        UriMatcher2 child;
        if (code < 0) {
            throw new IllegalArgumentException("code " + code + " is invalid: it must be positive");
        }
        String[] tokens = null;
        if (path != null) {
            // Only one leading slash is removed, so "/a/b" and "a/b" register the same route.
            if (path.length() > 0 && path.charAt(0) == '/') {
                path = path.substring(1);
            }
            tokens = path.split("/");
        }
        int numTokens = tokens != null ? tokens.length : 0;
        node = this;
        // j = -1 makes the authority the first level, followed by each path token. Example:
        // addRoute("a", "items/#", 5) builds root → a → items → # and sets code 5 on the # node.
        for (int j = -1; j < numTokens; ++j) {
            String token = j < 0 ? authority : tokens[j];
            List<UriMatcher2> children = node.children;
            int numChildren = children.size();
            int i = 0;
            while (i < numChildren) {
                child = children.get(i);
                if (token.equals(child.segment)) {
                    node = child;
                    break;
                }
                ++i;
            }
            if (i == numChildren) {
                child = new UriMatcher2();
                if ("#".equals(token)) {
                    child.matchType = 1;
                } else if ("*".equals(token)) {
                    child.matchType = 2;
                } else {
                    child.matchType = 0;
                }
                child.segment = token;
                node.children.add(child);
                node = child;
            }
        }
        // Registering the same authority and path again overwrites the earlier code.
        node.code = code;
    }

    public int match(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        int li = pathSegments.size();
        if (li == 0 && uri.getAuthority() == null) {
            return code;
        }
        UriMatcher2 node = this;
        for (int i = -1; i < li; i++) {
            String u = i < 0 ? uri.getAuthority() : pathSegments.get(i);
            List<UriMatcher2> list = node.children;
            int lj = list.size();
            node = null;
            for (int j = 0; j < lj; j++) {
                UriMatcher2 n = list.get(j);
                // The first accepting child in insertion order wins, so a "*" child added before
                // an exact sibling hides that sibling. An empty segment counts as all digits for
                // "#".
                switch (n.matchType) {
                    case 0:
                        if (TextUtilsWrapper.areEqual(n.segment, u)) {
                            node = n;
                        }
                        break;
                    case 1:
                        boolean isNumber = true;
                        for (int c_i = 0, c_li = u.length(); c_i < c_li; c_i++) {
                            char c = u.charAt(c_i);
                            if (c < '0' || c > '9') {
                                isNumber = false;
                                break;
                            }
                        }
                        if (isNumber) {
                            node = n;
                        }
                        break;
                    case 2:
                        node = n;
                        break;
                }
                if (node != null) break;
            }
            if (node == null) return -1;
        }
        return node.code;
    }

    public UriMatcher2() {
        code = -1;
        matchType = -1;
        children = new ArrayList();
        segment = null;
    }
}
