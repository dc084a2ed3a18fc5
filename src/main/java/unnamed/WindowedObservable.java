/*
 * Flow that can produce a variant of itself with a given buffer size.
 */
package unnamed;

public interface WindowedObservable<T> extends Flow<T> {
    public abstract Flow<T> withBufferSize(int sizeValue);
}
