/*
 * Tree node that holds Fragment2 entries, child RouteNodes and DisposableRegistry filters; the
 * constructor stores the given lists directly, and the getters return those same lists, so callers
 * share them.
 */
package unnamed;

import java.util.List;

public class RouteNode {
    public final List<Fragment2> entries;

    public List<RouteNode> getChildren() {
        return children;
    }

    public List<Fragment2> getEntries() {
        return entries;
    }

    public List<DisposableRegistry> getFilters() {
        return filters;
    }

    public final List<RouteNode> children;
    public final List<DisposableRegistry> filters;

    public RouteNode(List<Fragment2> e, List<RouteNode> c, List<DisposableRegistry> f) {
        entries = e;
        children = c;
        filters = f;
    }
}
