/*
 * createResolvers keeps the argument order and returns a read-only list. Trying to change it
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The deep-link resolvers that a link source asks, in order.
 */
public final class UriResolvers {
    private UriResolvers() {
    }

    public static List<UriResolver2> createResolvers(UriResolver2... resolvers) {
        return Collections.unmodifiableList(CollectionUtils.listOf(resolvers));
    }
}
