package unnamed;

/**
 * Function under the name that some files use.
 */
public interface Mapper<T, R> extends Function<T, R> {
}
