package unnamed;

/**
 * Maps a value to another; the ThrowingFunction that some operators take.
 */
public interface Function4<T, R> extends ThrowingFunction<T, R> {
}
