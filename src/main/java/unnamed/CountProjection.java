/*
 * Single-column projection that selects count(1) under the alias _count.
 */
package unnamed;

public class CountProjection {
    public static final String[] COUNT_PROJECTION = new String[] {"count(1) as _count"};
}
