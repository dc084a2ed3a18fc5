/*
 * subscribe attaches an observer, which then receives the signals.
 */
package unnamed;

/**
 * Source of one value, nothing or an error.
 */
public interface MaybeSource<T> {
    void subscribe(MaybeObserver<? super T> observer);
}
