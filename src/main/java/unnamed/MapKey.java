/*
 * Wraps an id; with no equals or hashCode here, keys compare by identity.
 */
package unnamed;

/**
 * The key under which a listener finds its entry list in a shared map.
 */
public class MapKey {
    public final Object id;

    public MapKey(Object id) {
        this.id = id;
    }
}
