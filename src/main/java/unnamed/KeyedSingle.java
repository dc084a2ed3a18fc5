/*
 * Abstract Observable base that carries a key fixed at construction.
 */
package unnamed;

public abstract class KeyedSingle<K, T> extends Observable<T> {
    public final K key;

    public KeyedSingle(K k) {
        this.key = k;
    }
}
