/*
 * Lists key URIs one page at a time, starting from the given page token.
 */
package unnamed;

import java.util.List;

public interface KeyTypeLister {
    List<String> listKeyUris(String nextPageToken);
}
