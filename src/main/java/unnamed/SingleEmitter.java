package unnamed;

/**
 * Hands one value or an error to the SingleObserver of a Single.create.
 */
public interface SingleEmitter<T> extends SingleEmitter2<T> {
}
