/*
 * Subscribes an observer that is to receive one success value or one error.
 */
package unnamed;

/**
 * Source of one value or an error.
 */
public interface SingleSource<T> extends Source2<T> {
    void subscribe(SingleObserver<? super T> observer);
}
