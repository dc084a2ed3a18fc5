package unnamed;

/**
 * A callback that pushes values into the given emitter and may throw.
 */
public interface EmitterSource<T> {
    void subscribe(DisposableEmitter<T> emitter) throws Exception;
}
