package unnamed;

/**
 * BiCombiner under the name that some files use.
 */
public interface BiFunction<T1, T2, R> extends BiCombiner<T1, T2, R> {
}
