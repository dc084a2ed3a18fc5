package unnamed;

/**
 * Declares the single subscribe entry point for pushing items to an ItemObserver.
 */
public interface ObservableSource<T> {
    void subscribe(ItemObserver<? super T> observer);
}
