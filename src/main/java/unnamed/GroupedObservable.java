/*
 * A source of items that also carries the key its items were grouped under, which is set once at
 * construction.
 */
package unnamed;

/**
 * The items of one group of a grouped source (Observable.groupBy): those whose key is getKey().
 */
public abstract class GroupedObservable<K, T> extends Observable<T> {
    public final K key;

    protected GroupedObservable(K key) {
        this.key = key;
    }

    public K getKey() {
        return key;
    }
}
