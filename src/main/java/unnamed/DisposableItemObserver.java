package unnamed;

/**
 * An {@link ItemObserver2} that is also a {@link Disposable}.
 *
 * @param <T> the item type
 */
public interface DisposableItemObserver<T> extends ItemObserver<T>, Disposable {

}
