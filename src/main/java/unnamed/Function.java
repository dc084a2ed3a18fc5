package unnamed;

/**
 * Maps a value to another; the ThrowingFunction that the operators take.
 */
public interface Function<T, R> extends ThrowingFunction<T, R> {
}
